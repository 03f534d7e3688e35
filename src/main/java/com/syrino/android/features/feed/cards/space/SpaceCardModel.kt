package com.syrino.android.features.feed.cards.space

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.utils.sendNavigationCommand

/** A space card's state: its primary tap opens the space for a member, its About page for anyone else. */
class SpaceCardModel(val space: FlexSpace, val isMember: Boolean) {
    fun handlePrimaryNavigation() {
        if (isMember) sendNavigationCommand(NavigateToSpace(space.id)) else AboutFlexSpaceFragment.create(space).show()
    }
}
