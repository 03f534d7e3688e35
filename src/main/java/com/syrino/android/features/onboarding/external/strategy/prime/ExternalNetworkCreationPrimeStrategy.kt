package com.syrino.android.features.onboarding.external.strategy.prime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragment
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.screens.ExternalShareLocationFragment
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Creating a network: its details, the owner's account, their photo, then their location. */
class ExternalNetworkCreationPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_network_details), step(R.string.onboarding_sign_up), ::ExternalProfilePhotoFragment, ::ExternalShareLocationFragment)
