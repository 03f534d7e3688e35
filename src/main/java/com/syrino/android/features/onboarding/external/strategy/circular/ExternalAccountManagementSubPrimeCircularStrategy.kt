package com.syrino.android.features.onboarding.external.strategy.circular

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragment
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The member's accounts and networks; it comes back to where it began. */
class ExternalAccountManagementSubPrimeCircularStrategy :
    BaseExternalStrategy(step(R.string.onboarding_account_management), ::ExternalAccountManagementFragment)
