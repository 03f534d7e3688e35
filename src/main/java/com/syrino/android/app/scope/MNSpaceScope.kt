package com.syrino.android.app.scope

import com.syrino.android.data.models.User
import com.syrino.android.app.models.spaces.api.OwnableSpace

/** What a space's composables work in: the space. */
class MNSpaceScope(private val space: OwnableSpace) {
    fun getSpace() = space

    fun getUser() = User.current()
}
