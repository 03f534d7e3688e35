package com.syrino.android.features.web3.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.callbacks.CallbackDispatcher
import app.dispatch.IndexedCallback
import app.handlers.ActionDispatcher
import app.lambdas.SwitchingAction
import app.lambdas4.MultiActionConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** The screen where a member manages their Web3 wallets. */
class WalletManagementFragment : MBFragment() {
    val walletsListComposite = WalletsListComposite(WalletsListModel())

    init {
        // A wallet added here is created on the backend; the list starts again with it.
        walletsListComposite.model.onAddWalletHandler = MNBiConsumer { body, done ->
            NetworkPresenter.createWallet(this, body, MultiActionConsumer(walletsListComposite.model, done, 26), IndexedCallback(0, done))
        }
    }

    // The member's wallets, a button each that unlinks it, and a field and button that add one.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // The page joins the model's wallets, then the buttons are added.
        val wallets = walletsListComposite.model.walletsList as Wallets
        // The list's text is busy until the wallets are in.
        walletsListComposite.textComponent.model.markBusy(true)
        val addButtons = MNConsumer<Int> { app.actions2.ActionDispatcher(walletsListComposite, 3).run(); wallets.forEach { wallet -> addView(Button(context).apply {
            text = getString(R.string.unlink_wallet, wallet.address)
            setOnClickListener { row -> CallbackDispatcher(this@WalletManagementFragment, 19).accept(wallet, MNAction { removeView(row) }) }
        }) } }
        NetworkPresenter.getWallets(ActionDispatcher(wallets, addButtons, 26), DialogUtil::showError)
        // An address typed in is added as a wallet.
        val address = EditText(context).also { addView(it) }
        addView(Button(context).apply { setText(R.string.add_wallet); setOnClickListener { SwitchingAction(walletsListComposite, CreateWalletBody(address.text.toString()), 21)() } })
    }
}
