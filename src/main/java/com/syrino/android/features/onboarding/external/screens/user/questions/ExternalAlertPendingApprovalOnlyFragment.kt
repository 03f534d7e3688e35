package com.syrino.android.features.onboarding.external.screens.user.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.DispatchAction
import app.actions2.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment

/** The alert that joining waits for approval only; its Continue button proceeds with the flow. */
class ExternalAlertPendingApprovalOnlyFragment(strategy: BaseExternalStrategy) : MBFragment() {
    val viewModel = ExternalAlertPendingApprovalOnlyFragmentModel(strategy)

    // Your membership shows the member's status while the approval is pending.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(Button(context).apply {
            setText(R.string.onboarding_continue)
            setOnClickListener { ActionDispatcher(viewModel, 25).run() }
        })
        addView(TextView(context).apply { setText(R.string.onboarding_membership_status); setOnClickListener { DispatchAction(viewModel, 14).run() } })
    }
}
