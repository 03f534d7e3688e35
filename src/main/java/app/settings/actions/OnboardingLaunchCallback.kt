package app.settings.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import timber.log.Timber

/** The plan change onboarding opened from the plan screen is showing (kind 1). */
class OnboardingLaunchCallback(private val fragment: SettingsPlanFragment, private val kind: Int) : MNAction {
    override fun runThrows() {
        Timber.d("Plan change onboarding launched for %s", fragment.bundle.name)
    }
}
