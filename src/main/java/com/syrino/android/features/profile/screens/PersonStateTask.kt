package com.syrino.android.features.profile.screens

import com.syrino.android.features.profile.models.PersonState
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

// Logs the profile's member once loaded.
fun PersonStateTask(state: PersonState, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if (state is PersonState.Success) Timber.d("Profile loaded: ${state.person.name}")
}
