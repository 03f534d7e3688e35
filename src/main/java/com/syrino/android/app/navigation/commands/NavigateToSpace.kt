package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.flexspaces.screens.FlexSpaceFragment

/** Opens a space; onComplete runs once it is shown. */
class NavigateToSpace(spaceId: Long, onComplete: MNAction) : FlexSpaceNavigationCommand(spaceId, MNAction {
    FlexSpaceFragment.create(spaceId).show()
    onComplete.run()
})
