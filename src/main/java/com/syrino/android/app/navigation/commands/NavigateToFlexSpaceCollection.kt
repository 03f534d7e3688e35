package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment

/** Opens a collection of spaces. */
class NavigateToFlexSpaceCollection(id: Long) : NavigationCommand(MNAction { FragmentNavigator.showFragment(FlexSpaceCollectionFragment.create(id)) })
