/*
 * Lays out the profile photo step as three stacked controls wired to a model made with the
 * fragment; Continue advances the strategy's flow.
 */
package com.syrino.android.features.onboarding.external.screens.user.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.profile.screens.ProfileScreenLambda
import com.syrino.android.ui.fragments.MBFragment

/** The member's profile photo: a tap on the photo or Take photo opens the camera; Continue goes on. */
class ExternalProfilePhotoFragment(strategy: BaseExternalStrategy) : MBFragment() {
    /**
     * Lives as long as the fragment, so the avatar and button models outlive a rebuilt view.
     */
    val viewModel = ExternalProfilePhotoFragmentModel(strategy)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // Each tap builds a new dispatcher over the model and its avatar.
        addView(TextView(context).apply { setText(R.string.change_photo); setOnClickListener { SwitchCallbackConsumer(viewModel, viewModel.avatarModel, 19).accept(null) } })
        addView(Button(context).apply { setText(R.string.take_photo); setOnClickListener { ProfileScreenLambda(viewModel, viewModel.addDeletePhotoButton, 11)() } })
        // Shows the flow's next screen, or, past the last one, closes all its screens and resets
        // the count.
        addView(Button(context).apply { setText(R.string.onboarding_continue); setOnClickListener { viewModel.getStrategy().goForward() } })
    }
}
