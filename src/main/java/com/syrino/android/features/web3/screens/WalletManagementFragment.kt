package com.syrino.android.features.web3.screens

import app.dispatch.IndexedCallback
import app.lambdas4.MultiActionConsumer
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.ui.fragments.MBFragment

/** The screen where a member manages their Web3 wallets. */
class WalletManagementFragment : MBFragment() {
    val walletsListComposite = WalletsListComposite(WalletsListModel())

    init {
        // A wallet added here is created on the backend; the list starts again with it.
        walletsListComposite.model.onAddWalletHandler = MNBiConsumer { body, done ->
            NetworkPresenter.createWallet(this, body, MultiActionConsumer(walletsListComposite.model, done, 26), IndexedCallback(0, done))
        }
    }
}
