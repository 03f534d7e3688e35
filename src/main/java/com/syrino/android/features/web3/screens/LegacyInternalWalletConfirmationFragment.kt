package com.syrino.android.features.web3.screens

import app.lambdas4.MultiActionConsumer
import com.syrino.android.features.web3.components.ConfirmWalletComposite
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.ui.fragments.MBFragment

/** The older in-app screen that confirms buying a bundle with a wallet; confirming buys it. */
class LegacyInternalWalletConfirmationFragment(val model: ConfirmWalletModel) : MBFragment() {
    val confirmWalletComposite = ConfirmWalletComposite(model)

    init {
        model.onConfirmClickHandler = MultiActionConsumer(model, this, 25)
    }

    companion object
}
