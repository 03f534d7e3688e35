package com.syrino.android.features.profile.screens

import com.syrino.android.features.profile.models.GeneratedAboutMeState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Starts generating the About Me that the Default state offers.
fun AboutMeGenerationTask(state: GeneratedAboutMeState.Default, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    state.onGenerate()
}
