// Stand-in for WalletConnect's Session (org.walletconnect, kotlin-walletconnect-lib), which no registry serves:
// only the members the app calls.
package org.walletconnect

interface Session {
    // Hears the session's status changes.
    interface Callback {
        fun onStatus(status: Status)
    }

    sealed class Status {
        class Error(val throwable: Throwable) : Status()
    }
}
