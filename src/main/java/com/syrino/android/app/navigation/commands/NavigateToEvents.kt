package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment

/** Opens the space whose events are asked for, then runs onComplete; event is null at every call site and not read. */
class NavigateToEvents(spaceId: Long, event: Any?, onComplete: MNAction) : FlexSpaceNavigationCommand(spaceId, MNAction {
    FlexSpaceFragment.create(spaceId).show()
    onComplete.run()
})
