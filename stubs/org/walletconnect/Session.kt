// Stand-in for WalletConnect's Session (org.walletconnect, kotlin-walletconnect-lib), which no registry serves:
// only the members the app calls.
package org.walletconnect

interface Session {
    // What a peer of the session says about itself.
    data class PeerMeta(val url: String? = null, val name: String? = null, val description: String? = null, val icons: List<String>? = null)

    // Hears the session's status changes.
    interface Callback {
        fun onStatus(status: Status)
    }

    sealed class Status {
        class Error(val throwable: Throwable) : Status()
    }
}
