package com.syrino.android.features.web3.connection.walletconnect

import app.deferred.DispatchedAction
import com.syrino.android.features.web3.connection.BaseWalletConnector

/** Connects a wallet over WalletConnect. */
class WalletConnectConnector(messageSubject: String, messageOptions: Map<String, String>) : BaseWalletConnector(messageSubject, messageOptions) {
    val providerPrefix by lazy(DispatchedAction(this, 16))

    // WalletConnect URIs start with this scheme.
    fun createProviderPrefix() = "wc:"
}
