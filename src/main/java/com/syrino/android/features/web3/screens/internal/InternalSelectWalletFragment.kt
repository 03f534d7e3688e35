package com.syrino.android.features.web3.screens.internal

import app.callbacks.CallbackDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.fragments.MBFragment

/** Picks the wallet to pay for a bundle with, inside the app. */
class InternalSelectWalletFragment : MBFragment() {
    val walletsListComponent = WalletsListComposite(WalletsListModel())

    init {
        // A wallet added in the list is created on the backend.
        walletsListComponent.model.onAddWalletHandler = CallbackDispatcher(this, 23)
    }
    var selectedWallet = Wallet()
    val submitButtonComponent = ButtonComponent(ButtonModel("Submit", MNConsumer {}))
}
