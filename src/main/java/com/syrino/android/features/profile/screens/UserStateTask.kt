package com.syrino.android.features.profile.screens

import com.syrino.android.app.managers.AppSession
import com.syrino.android.features.profile.models.UserState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Once the editor has loaded its member, the session holds that member.
fun UserStateTask(state: UserState, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if (state is UserState.Success) AppSession.user = state.user
}
