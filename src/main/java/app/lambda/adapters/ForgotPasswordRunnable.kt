/*
 * Drives the forgot-password sending screen in two timed steps: selector 0 shows the request-sent
 * state and schedules selector 1 after 2000 ms, which moves the onboarding strategy forward.
 */
package app.lambda.adapters

import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordSendingFragment

class ForgotPasswordRunnable(
    val fragment: ExternalForgotPasswordSendingFragment,
    val selector: Int,
) : Runnable {
    override fun run() {
        when (selector) {
            0 -> fragment.apply {
                viewModel.spinnerViewModel.transition()
                viewModel.requestSentViewModel.show()
                fragment.runWithDelay(ForgotPasswordRunnable(fragment, 1), 2000L)
            }
            else -> fragment.apply {
                strategy.goForward()
            }
        }
    }
}
