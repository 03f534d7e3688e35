package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.webui.WebUiFragment

/** Opens the personal settings page, then runs onComplete. */
class NavigateToPersonalSettings(onComplete: MNAction) : NavigationCommand(MNAction {
    WebUiFragment.create("/settings/personal").show()
    onComplete.run()
})
