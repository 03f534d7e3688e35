package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.members.screens.SpaceMembersListFragment

/** Opens the space's members list, then runs onComplete; query is null at every call site and not read. */
class NavigateToMembersDirectory(spaceId: Long, query: Any?, onComplete: MNAction) : FlexSpaceNavigationCommand(spaceId, MNAction {
    SpaceMembersListFragment.create(spaceId).show()
    onComplete.run()
})
