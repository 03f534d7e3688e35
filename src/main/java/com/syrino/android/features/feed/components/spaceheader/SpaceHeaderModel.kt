package com.syrino.android.features.feed.components.spaceheader

import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.json.ThemeData
import com.syrino.android.features.live.models.LiveSpace

/** The state of a space's header: the live room that is on now, and whether it must be drawn again. */
class SpaceHeaderModel(val space: Space) {
    var liveSpace: LiveSpace? = null
        private set
    var isDirty = false

    fun setOnlineLiveSpace(space: LiveSpace) {
        liveSpace = space
    }

    fun markDirty() {
        isDirty = true
    }

    // The network's avatar shows left of the space's.
    var isLeftAvatarVisible = false

    // The header's colour, from the space's theme.
    var color: String? = null
        private set

    fun setColorFromThemeHeader(theme: ThemeData?) = apply { color = theme?.primaryColor }
}
