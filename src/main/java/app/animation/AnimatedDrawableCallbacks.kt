/*
 * Hooks start and end callbacks onto an animated drawable by wrapping both lambdas with coil's
 * animatable2CallbackOf and registering the result.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.animation

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import coil.util.animatable2CallbackOf
import kotlinx.coroutines.CoroutineScope

internal class AnimatedDrawableCallbacks(
    private val drawable: Drawable,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless drawable is an AnimatedImageDrawable.
        drawable as AnimatedImageDrawable
        drawable.registerAnimationCallback(animatable2CallbackOf(onStart, onEnd))
    }
}
