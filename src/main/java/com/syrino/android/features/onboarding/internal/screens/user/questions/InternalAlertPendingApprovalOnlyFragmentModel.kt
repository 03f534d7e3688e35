package com.syrino.android.features.onboarding.internal.screens.user.questions

import app.dispatch3.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.ui.utils.DialogUtil

/** The alert that joining waits for the host's approval. */
class InternalAlertPendingApprovalOnlyFragmentModel : BaseInternalOnboardingFragmentModel() {
    // Runs when its screen opens: the alert shows.
    val onShown = ActionDispatcher(this, 15)

    companion object {
        @JvmStatic
        fun showPendingApproval(model: InternalAlertPendingApprovalOnlyFragmentModel) =
            DialogUtil.showInfo(MNString.fromStringRes(R.string.onboarding_approval_pending), MNString.fromStringRes(R.string.pending_approval_message))
    }
}
