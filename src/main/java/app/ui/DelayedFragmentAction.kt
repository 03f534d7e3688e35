package app.ui

import androidx.fragment.app.Fragment
import com.syrino.android.features.onboarding.external.screens.ExternalRaiseCurtainFragment

/**
 * Runs on a screen a while after it is shown. Kind 10: the raised curtain goes on to the next onboarding
 * screen; kind 14: the plan screen, drawn anew, scrolls back to its top.
 */
class DelayedFragmentAction(private val fragment: Fragment, private val kind: Int) : Runnable {
    override fun run() = when (kind) {
        10 -> (fragment as ExternalRaiseCurtainFragment).viewModel.strategy.goForward()
        else -> fragment.requireView().scrollTo(0, 0)
    }
}
