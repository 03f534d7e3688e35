/*
 * Holds the wallets a screen lists, the handler it calls to add one, and a dirty flag that
 * markDirty sets.
 */
package com.syrino.android.features.web3.components

import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.features.web3.models.json.body.CreateWalletBody

/** The member's wallets; onAddWalletHandler adds one and runs the action when done. */
class WalletsListModel {
    var onAddWalletHandler: MNBiConsumer<CreateWalletBody, MNAction>? = null

    val walletsList: MutableList<Wallet> = Wallets()
    /**
     * Starts false; nothing in this class sets it back once markDirty has run.
     */
    var isDirty = false

    fun markDirty() {
        isDirty = true
    }
}
