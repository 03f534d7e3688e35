package com.syrino.android.features.web3.connection.walletconnect.session

import app.deferred.DispatchedAction

/** How the app presents itself to a wallet over WalletConnect. */
class WalletConnectConfig(val url: String, val name: String, val description: String, val icons: List<String>) {
    val peerMeta by lazy(DispatchedAction(this, 22))
}
