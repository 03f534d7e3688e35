package com.syrino.android.app.navigation.builders

import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import spacenavigation.SpaceLoadedAction

/** Opens a space's about popup, with its course data first when it has a course. */
class SpaceAboutNavigationBuilder(var space: Space) {
    fun go() = SwitchCallbackConsumer(this, SpaceLoadedAction(this), 23).accept(space)
}
