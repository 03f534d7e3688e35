package com.syrino.android.app.navigation.builders

import com.syrino.android.app.callbacks.MNAction

/** Builds a navigation: the action it runs, and whether the loading dialog shows meanwhile. */
class NavigationBuilder {
    var action: MNAction? = null
    var showLoading = false
}
