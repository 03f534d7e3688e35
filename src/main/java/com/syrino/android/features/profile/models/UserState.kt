package com.syrino.android.features.profile.models

import com.syrino.android.data.models.User

/** The profile editor's member and what its controls do. */
sealed class UserState {
    class Success(
        val user: User,
        val onModifyAvatar: () -> Unit,
        val onModifyBackground: () -> Unit,
        val onAboutMeChange: (String) -> Unit,
        val scrollTarget: ScrollTargetState,
        val aboutMeState: GeneratedAboutMeState,
    ) : UserState()
}
