package com.syrino.android.features.web3.screens

import app.callbacks.CallbackDispatcher
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.fragments.MBFragment

/** The older in-app screen where a member picks or adds a wallet. */
class LegacyInternalSelectWalletFragment : MBFragment() {
    val walletsComposite = WalletsListComposite(WalletsListModel())

    init {
        // A wallet added in the list is created on the backend.
        walletsComposite.model.onAddWalletHandler = CallbackDispatcher(this, 18)
    }
    var selectedWallet = Wallet()
    val nextButton = ButtonComponent(ButtonModel())

    companion object
}
