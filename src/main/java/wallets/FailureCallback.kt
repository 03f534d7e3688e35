package wallets

/** Creating a wallet failed: its action runs, as for the other wallet requests. */
typealias FailureCallback = memberactions.ActionCallback
