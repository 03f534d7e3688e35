/*
 * Checks that invoking AnimatedDrawableCallbacks with a coroutine scope registers one animation
 * callback on the drawable. That callback's start and end must call the given lambdas in that
 * order. The registered list is read by reflection and fired by hand, since nothing animates in
 * the test.
 */
package app.animation

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AnimatedDrawableCallbacksTest {
    @Test
    fun invokeRegistersCallbackRunningStartAndEnd() {
        val drawable = AnimatedImageDrawable()
        val calls = mutableListOf<String>()
        // runBlocking waits for coroutines launched in its scope, so registration is done when it
        // returns.
        runBlocking { AnimatedDrawableCallbacks(drawable, { calls += "start" }, { calls += "end" })(this) }
        // single() fails unless exactly one callback was added.
        val registered = ReflectionHelpers.getField<List<Animatable2.AnimationCallback>>(drawable, "mAnimationCallbacks")
        registered.single().onAnimationStart(drawable)
        registered.single().onAnimationEnd(drawable)
        assertEquals(listOf("start", "end"), calls)
    }
}
