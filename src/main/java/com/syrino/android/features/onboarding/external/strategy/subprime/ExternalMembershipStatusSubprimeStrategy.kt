package com.syrino.android.features.onboarding.external.strategy.subprime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The member's status in the network and what is left to do. */
class ExternalMembershipStatusSubprimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_membership_status))
