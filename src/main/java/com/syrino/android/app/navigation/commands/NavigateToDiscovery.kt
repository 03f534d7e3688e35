package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment

/** Opens the space whose discovery is asked for, then runs onComplete. */
class NavigateToDiscovery(spaceId: Long, onComplete: MNAction) : FlexSpaceNavigationCommand(spaceId, MNAction {
    FlexSpaceFragment.create(spaceId).show()
    onComplete.run()
})
