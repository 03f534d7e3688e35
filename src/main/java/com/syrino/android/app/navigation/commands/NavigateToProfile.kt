package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.ProfileFragment

/** Opens a member's profile; without an id, the signed-in member's own. */
class NavigateToProfile(id: Long = User.current().id) : NavigationCommand(MNAction {
    FragmentNavigator.showFragment(ProfileFragment.create(id))
})
