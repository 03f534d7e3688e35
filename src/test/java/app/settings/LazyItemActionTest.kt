/*
 * Calls LazyItemAction with a callback, a LazyItemScope and 1, and checks that invoke passes the
 * scope to the callback and returns Unit.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class LazyItemActionTest {
    @Test
    fun invokeHandsTheScopeToTheCallback() {
        // A java.lang.reflect.Proxy implements LazyItemScope with a handler that returns null for
        // every call; only the instance's identity is checked.
        val scope = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LazyItemScope::class.java)) { _, _, _ -> null } as LazyItemScope
        var received: Any? = null
        val result = LazyItemAction({ it: Any? -> received = it }, scope, 1).invoke()
        assertSame(scope, received)
        assertEquals(Unit, result)
    }
}
