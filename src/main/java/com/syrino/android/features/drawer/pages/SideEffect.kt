package com.syrino.android.features.drawer.pages

/** Something the drawer's screen is asked to do once; each carries what runs when it is done. */
sealed class SideEffect {
    class ShowNetworkDetailsDialog(val onDismiss: () -> Unit) : SideEffect()

    // Closes the drawer, then runs then.
    class CloseTheDrawer(val then: () -> Any?) : SideEffect()

    class GoLiveNetwork(val onDone: () -> Unit) : SideEffect()

    // Opens url, then runs onComplete.
    class ShowCustomLink(val url: String, val onComplete: () -> Unit) : SideEffect()
}
