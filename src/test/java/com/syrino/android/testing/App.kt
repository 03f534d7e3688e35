package com.syrino.android.testing

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MainActivity
import com.syrino.stubs.backend.BackendServer
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController

/** A test run under Robolectric with the fixture as `app`. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule val app = AppRule()
}

/**
 * The tests' fixture: a backend stand-in with the signed-in member (1) and their network (7, empty feed), AppConfig
 * pointed at it, and the main screen when a test starts it. After the test, the screen is destroyed (so
 * that it stops collecting the app-wide flows) and the stand-in stopped.
 */
class AppRule : ExternalResource() {
    private var started: ActivityController<MainActivity>? = null
    private var server: BackendServer? = null

    val backend: BackendServer
        get() = server ?: BackendServer.start().apply {
            put("/me", """{"id": 1, "name": "Test Member", "networkId": 7}""")
            put("/networks/7", """{"id": 7, "name": "Test Network"}""")
            put("/spaces/7/feed", """{"items": []}""")
            AppConfig.apiBaseUrl = url
            server = this
        }

    /** Starts the main screen, as the launcher does, and waits until it has loaded the session. */
    fun startMainActivity(): MainActivity {
        backend
        AppSession.network = null
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the session") { AppSession.network != null }
        return activity
    }

    /** The main screen that startMainActivity started. */
    val activity: MainActivity get() = started!!.get()

    /**
     * Compose keeps one main-thread dispatcher per JVM, bound to the Choreographer of the first test
     * that composed; Robolectric resets Choreographers between tests, so effects and recomposition would
     * never get a frame. Bind it to this test's Choreographer (waitForFrames then moves the frames on).
     */
    override fun before() {
        val dispatcher = AndroidUiDispatcher::class.java.declaredConstructors.single { it.parameterCount == 2 }
            .apply { isAccessible = true }.newInstance(Choreographer.getInstance(), Handler(Looper.getMainLooper())) as AndroidUiDispatcher
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        main.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(main, dispatcher + dispatcher.frameClock)
    }

    override fun after() {
        started?.run { pause().stop().destroy() }
        server?.stop()
    }
}

/** Runs what is queued on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until condition holds, as answers from the backend arrive. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(5)
        idle()
    }
}

/** The text of view [id] (the message unless told) in the dialog shown last. */
fun dialogText(id: Int = android.R.id.message) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.text.toString()

/** The screen on top of the main activity. */
fun top() = FragmentNavigator.getCurrentFragment()
