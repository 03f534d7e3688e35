package app.ui

import com.syrino.android.features.settings.fragments.SettingsPlanFragment

/** Runs after the plan screen is drawn anew (kind 14): it scrolls back to its top. */
class DelayedFragmentAction(private val fragment: SettingsPlanFragment, private val kind: Int) : Runnable {
    override fun run() = fragment.requireView().scrollTo(0, 0)
}
