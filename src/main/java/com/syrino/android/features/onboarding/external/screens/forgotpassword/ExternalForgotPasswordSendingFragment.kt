/*
 * Shows a sending notice while the reset request for the stored onboarding email goes out, once
 * the view exists.
 */
package com.syrino.android.features.onboarding.external.screens.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lambda.adapters.DispatchingConsumer
import app.lambda.adapters.ForgotPasswordSendingAction
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment

/** Sends the password reset mail for the entered address; an error goes back once it is seen. */
class ExternalForgotPasswordSendingFragment(val strategy: BaseExternalStrategy) : MBFragment() {
    /**
     * Made with the fragment rather than the view, so it outlives view recreation.
     */
    val viewModel = ExternalForgotPasswordSendingFragmentModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { setText(R.string.forgot_password_sending) }

    /**
     * Runs on each view creation, so a view rebuilt from the back stack sends the request again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The address is read from shared onboarding credentials, so an earlier screen must have
        // set it.
        NetworkPresenter.sendPasswordReset(
            ExternalOnboarding.userCredentials.email,
            ForgotPasswordSendingAction(this, 0),
            DispatchingConsumer(this, 0))
    }
}
