/*
 * Builds a vertical layout of an address field, an add button and, once
 * NetworkPresenter.getWallets answers, one button per listed wallet. Handlers are wired in init,
 * at construction, so they are in place before any button exists. A wallet button's click goes to
 * walletsListComposite.onItemClick; the click handler set in init passes a wallet to
 * onWalletSelected and only then moves the onboarding strategy forward.
 */
package com.syrino.android.features.web3.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.callbacks.CallbackDispatcher
import app.lambda.adapters.DispatchingConsumer
import app.lambdas.SwitchingAction
import com.syrino.android.R
import app.actions2.ActionDispatcher
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.web3.components.WalletListItemModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment

/** The onboarding screen where the member picks a wallet. */
class ExternalSelectWalletFragment(strategy: BaseExternalStrategy) : MBFragment() {
    val viewModel = Model(strategy)
    val onWalletSelected = DispatchingConsumer(this, 13)

    /**
     * Adds nothing to the base model; it only passes the strategy on.
     */
    class Model(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy)

    /**
     * A fresh WalletsListModel per fragment, so this screen's list and add handler are not shared
     * with other screens.
     */
    val walletsListComposite = WalletsListComposite(WalletsListModel())

    init {
        // A wallet added in the list is created on the backend.
        walletsListComposite.model.onAddWalletHandler = CallbackDispatcher(this, 17)
        // A wallet tapped is picked and confirmed next.
        walletsListComposite.onItemClickedHandler = { _, wallet -> onWalletSelected.accept(wallet); viewModel.strategy.goForward() }
    }

    // A field and a button that add a wallet with the address typed in.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // Its text is read only when the add button is tapped, not when the layout is built.
        val address = EditText(context).also { addView(it) }
        // The member's wallets, each idle once in.
        NetworkPresenter.getWallets({ it.items.forEach { listedWallet -> val item = WalletListItemModel().apply { wallet = listedWallet as Wallet }; ActionDispatcher(item, 4).run()
            // Each listed item is cast to Wallet, so an item of another type throws
            // ClassCastException; a failed load goes to DialogUtil.showError instead.
            addView(Button(context).apply { text = item.wallet.address; setOnClickListener { walletsListComposite.onItemClick(item).accept(listedWallet) } }) } }, DialogUtil::showError)
        addView(Button(context).apply { setText(R.string.add_wallet); setOnClickListener { SwitchingAction(walletsListComposite, CreateWalletBody(address.text.toString()), 21)() } })
    }
}
