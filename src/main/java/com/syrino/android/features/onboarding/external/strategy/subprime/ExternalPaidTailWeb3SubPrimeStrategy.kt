package com.syrino.android.features.onboarding.external.strategy.subprime

import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationFragment

/** The end of a token-gated flow: a wallet, then its confirmation. */
class ExternalPaidTailWeb3SubPrimeStrategy :
    BaseExternalStrategy(::ExternalSelectWalletFragment, ::ExternalWalletConfirmationFragment)
