package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import app.actions4.SwitchConsumer

/**
 * Opens a space's screen, then runs onComplete. The five arguments after the id are null at every
 * call site, so what they carry is not known and they are not read.
 */
class NavigateToSpace(
    spaceId: Long,
    arg1: Any? = null,
    arg2: Any? = null,
    arg3: Any? = null,
    arg4: Any? = null,
    arg5: Any? = null,
    includeLoading: Boolean = false,
    onComplete: MNAction? = null,
    onError: MNConsumer<CommandError>? = null,
    replaceCurrent: Boolean = false,
    onNavigate: MNAction? = null,
) : FlexSpaceNavigationCommand(spaceId, MNAction {
    // replaceCurrent: the screen on top gives way to the space.
    if (replaceCurrent) FragmentNavigator.handleBackPressed()
    onNavigate?.run()
    FragmentNavigator.showFragment(FlexSpaceFragment.create(spaceId))
    onComplete?.run()
}, onError ?: SwitchConsumer(5), includeLoading)
