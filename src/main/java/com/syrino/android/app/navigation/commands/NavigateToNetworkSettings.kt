package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.webui.WebUiFragment

/** Opens the network settings page, then runs onComplete. */
class NavigateToNetworkSettings(onComplete: MNAction) : NavigationCommand(MNAction {
    WebUiFragment.create("/settings/network").show()
    onComplete.run()
})
