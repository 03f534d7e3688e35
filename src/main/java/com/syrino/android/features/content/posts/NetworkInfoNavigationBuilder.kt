package com.syrino.android.features.content.posts

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.utils.DialogUtil

/** Shows the current network's name and subtitle in a popup. */
class NetworkInfoNavigationBuilder {
    fun go() = DialogUtil.showInfo(MNString.fromString(Network.current().name), MNString.fromString(Network.current().subtitle))
}
