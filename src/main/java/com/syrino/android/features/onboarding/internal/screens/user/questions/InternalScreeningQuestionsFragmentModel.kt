package com.syrino.android.features.onboarding.internal.screens.user.questions

import com.syrino.android.features.onboarding.internal.InternalOnboarding

/** The screening questions a member answers in internal onboarding. */
class InternalScreeningQuestionsFragmentModel {
    // The answers are in: onboarding moves on to its end.
    fun goForward() = InternalOnboarding.navigator.beginCompletion()
}
