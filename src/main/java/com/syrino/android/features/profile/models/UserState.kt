package com.syrino.android.features.profile.models

import com.syrino.android.data.models.User

/** The profile editor's member, once loaded. */
sealed class UserState {
    class Success(val user: User) : UserState()
}
