package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment

/** Opens the space whose feed is asked for, then runs onComplete; the three nulls between are not read. */
class NavigateToFeed(spaceId: Long, arg1: Any?, arg2: Any?, arg3: Any?, onComplete: MNAction) : FlexSpaceNavigationCommand(spaceId, MNAction {
    FlexSpaceFragment.create(spaceId).show()
    onComplete.run()
})
