package com.syrino.android.features.content.posts

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.utils.DialogUtil

/** Shows a network's About popup; in bundled product mode it skips the plan's About page. */
class SpaceAboutPopupNavigationBuilder(private val network: Network) {
    private var skipPlanAboutPage = false
    private var bundledProductMode = false

    fun withForceSkipPlanAboutPage(skip: Boolean) = apply { skipPlanAboutPage = skip }

    fun withBundledProductMode(bundled: Boolean) = apply { bundledProductMode = bundled }

    fun go() = DialogUtil.showInfo(MNString.fromString(network.name), MNString.fromString(network.subtitle))
}
