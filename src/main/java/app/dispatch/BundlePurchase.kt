package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

/** Runs when the store reports a bundle bought or its purchase cancelled: the member's membership status is shown. */
class BundlePurchase(val model: BaseInternalOnboardingFragmentModel) : MNAction {
    override fun runThrows() = model.beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
}
