package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.ProfileFragment

/** Opens the signed-in member's profile. */
class NavigateToProfile : NavigationCommand(MNAction { ProfileFragment.create(User.current().id).show() })
