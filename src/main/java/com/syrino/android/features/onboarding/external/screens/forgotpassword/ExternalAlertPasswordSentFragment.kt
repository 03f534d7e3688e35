/*
 * Builds the password-sent alert as a single button view, bound to a model that is made with each
 * view.
 */
package com.syrino.android.features.onboarding.external.screens.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.ButtonView

/** Tells the member the reset mail is sent; its button signs in. */
class ExternalAlertPasswordSentFragment(private val strategy: BaseExternalStrategy) : MBFragment(), SubscriptionHandler {
    /**
     * Set in onCreateView, so reading it before then throws, as it is lateinit.
     */
    lateinit var viewModel: ExternalAlertPasswordSentFragmentModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment also serves as the model's subscription handler; getString needs the
        // fragment attached, which holds during onCreateView.
        viewModel = ExternalAlertPasswordSentFragmentModel(this, strategy, getString(R.string.password_sent_sign_in))
        return ButtonView(requireContext()).apply { bind(viewModel.buttonModel) }
    }
}
