package app.dispatch

// The failure callback that runs its action, then shows the error.
typealias DispatchAction = IndexedCallback
