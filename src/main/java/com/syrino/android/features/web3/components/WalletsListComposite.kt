package com.syrino.android.features.web3.components

import app.lambdas4.MultiActionConsumer
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.LegacyTextComponent

/** The list of the member's wallets with its add-wallet button. */
class WalletsListComposite(val walletsListModel: WalletsListModel) {
    val addWalletButton = LegacyButtonComponent(LegacyButtonModel())
    val textComponent = LegacyTextComponent()

    val model get() = walletsListModel

    // What a tap on a wallet runs.
    var onItemClickedHandler: (WalletListItemModel, Wallet) -> Unit = { _, _ -> }

    fun onItemClick(item: WalletListItemModel) = MultiActionConsumer(this, item, 2)
}
