/*
 * Inflates the header layout, then hands each of its three title views to its own
 * SubtitleTextSetter, told apart by the index 0, 1 or 2. The binding is made later, on its first
 * read.
 */
package com.syrino.android.features.onboarding.internal.component

import android.content.Context
import android.view.View
import app.onboarding.SubtitleTextSetter
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.databinding.ComponentInternalOnboardingHeaderBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The header of an internal onboarding screen: its three titles from the model. */
class InternalOnboardingHeaderComponent(context: Context, val headerModel: ExternalOnboardingHeaderModel) {
    val rootView: View = View.inflate(context, R.layout.component_internal_onboarding_header, null)

    /**
     * This block must stay below rootView, because Kotlin runs property initializers and init
     * blocks in the order they are declared. Placed above, it would call findViewById on a view
     * that does not exist yet.
     */
    init {
        SubtitleTextSetter(this, 0)(rootView.findViewById(R.id.super_title))
        SubtitleTextSetter(this, 1)(rootView.findViewById(R.id.sub_title))
        SubtitleTextSetter(this, 2)(rootView.findViewById(R.id.secondary_title))
    }

    val binding by lazy { CaseSwitchFunction(this, 20)() as ComponentInternalOnboardingHeaderBinding }
}
