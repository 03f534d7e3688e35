package tasks

import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragmentModel

/** A task posted to the UI thread; index picks what it does with target. */
class IndexedTask(private val target: Any, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        // 26: the "password sent" alert was confirmed, so sign in again.
        else -> (target as ExternalAlertPasswordSentFragmentModel).onAlertConfirmed()
    }
}
