package app.onboarding

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalCancelProgressFragmentModel

/** After cancelling onboarding progress: 0 cancelled, onboarding closes; else it failed, the membership status shows again. */
class CancelProgressCallback(val model: InternalCancelProgressFragmentModel, val kind: Int) : MNAction {
    override fun runThrows() {
        when (kind) {
            0 -> InternalOnboarding.navigator.beginCompletion()
            else -> model.beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
        }
    }
}
