package com.syrino.android.features.onboarding.external.screens.user.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import app.actions2.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment

/** The alert that joining waits for approval only; its Continue button proceeds with the flow. */
class ExternalAlertPendingApprovalOnlyFragment(strategy: BaseExternalStrategy) : MBFragment() {
    val viewModel = ExternalAlertPendingApprovalOnlyFragmentModel(strategy)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Button(inflater.context).apply {
        setText(R.string.onboarding_continue)
        setOnClickListener { ActionDispatcher(viewModel, 25).run() }
    }
}
