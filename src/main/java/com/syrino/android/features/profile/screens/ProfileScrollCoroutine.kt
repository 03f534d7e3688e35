package com.syrino.android.features.profile.screens

import com.syrino.android.features.profile.constants.ProfileScrollTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Scrolls the profile to target after delayMs, once the screen has laid out. */
class ProfileScrollCoroutine(
    private val fragment: ProfileFragment,
    private val delayMs: Long,
    private val target: ProfileScrollTarget,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        fragment.scrollTarget = target
    }
}
