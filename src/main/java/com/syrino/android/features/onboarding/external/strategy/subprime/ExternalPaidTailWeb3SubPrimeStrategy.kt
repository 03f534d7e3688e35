package com.syrino.android.features.onboarding.external.strategy.subprime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment

/** The end of a token-gated flow: a wallet, then its confirmation. */
class ExternalPaidTailWeb3SubPrimeStrategy :
    BaseExternalStrategy(::ExternalSelectWalletFragment, step(R.string.onboarding_wallet_confirmation))
