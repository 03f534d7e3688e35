package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.features.profile.screens.ProfileFragment

/** Opens a member's profile; without an id, the signed-in member's own. A modal one opens full screen over the current screen. */
class NavigateToProfile(id: Long = User.current().id, gamificationSource: Any? = null, isModal: Boolean = false) : NavigationCommand(MNAction {
    if (isModal) FullScreenContainerDialog.show(ProfileFragment.create(id)) else FragmentNavigator.showFragment(ProfileFragment.create(id))
})
