package com.syrino.android.app.navigation

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.features.feed.screens.ContextualFeedFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.ui.fragments.MBFragment

/** The spaces a screen is shown in. */
object SpaceContext {
    // A space screen's own space; any other screen is in the member's network.
    @JvmStatic
    fun getPrimarySpace(fragment: MBFragment): Space = (fragment as? FlexSpaceFragment)?.primarySpaceContext ?: Network.current()

    // A contextual feed's second space, or NonOwnableSpace.EMPTY.
    @JvmStatic
    fun getSecondarySpace(fragment: MBFragment) =
        (fragment as? ContextualFeedFragment)?.secondarySpace as? NonOwnableSpace ?: NonOwnableSpace.EMPTY
}
