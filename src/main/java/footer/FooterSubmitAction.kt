package footer

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel

/** A screen's submit is done: its footer's next button is no longer busy. kind tells the screens apart; neither reads it. */
class FooterSubmitAction(val footer: ExternalOnboardingFooterModel, val kind: Int) : MNAction {
    override fun runThrows() = footer.markNextButtonIdle()
}
