/*
 * Starts the app through its LAUNCHER intent and records what appears on screen. It seeds
 * BackendServer, points AppConfig.apiBaseUrl at it, finds the single launcher activity through the
 * package manager, and runs it through setup. The test waits for AppSession.network and checks the
 * current user and the drawer contents. It then writes a text dump of the view hierarchy and a PNG
 * of the decor view.
 */
package com.syrino.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.contexts.MBApplication
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.models.User
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.idle
import com.syrino.android.testing.rootForTest
import com.syrino.android.testing.text
import com.syrino.android.testing.waitFor
import com.syrino.stubs.backend.BackendServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a launcher would: the backend stand-in with stubs/backend-seed.json, AppConfig pointed
 * at it, the manifest's LAUNCHER activity under MBApplication; then writes its view tree and a screenshot
 * to target/launch/. Run alone with: mvn -B test -Dtest=LaunchAppTest
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchAppTest {
    /**
     * The directory comes from the launch.dir system property, with target/launch as the default,
     * and it is created when the test instance is built.
     */
    private val out = File(System.getProperty("launch.dir", "target/launch")).apply { mkdirs() }

    @Test
    fun appStarts() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MBApplication)
        // The backend is seeded from the JSON file before anything reads AppConfig.
        val backend = BackendServer.start(File("stubs/backend-seed.json"))
        // Set before the activity is built, so that requests made during startup go to the seeded
        // backend.
        AppConfig.apiBaseUrl = backend.url
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails if the package has no launcher activity or has more than one.
        val info = app.packageManager.queryIntentActivities(query, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, info.name)
        // setup drives the activity to resumed and visible, and use closes the controller when the
        // block ends.
        Robolectric.buildActivity(MainActivity::class.java, Intent(query).setClassName(app, info.name)).setup().use { controller ->
            waitFor("the session") { AppSession.network != null }
            val activity = controller.get()
            assertTrue(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            assertSame(activity, MBApplication.mainActivity)
            // The expected name must match the current user in the seed file.
            assertEquals("Ada Member", User.current().name)
            activity.openDrawer(false)
            // idle flushes the main looper so the drawer's content is laid out and composed before
            // it is read.
            idle()
            // The drawer page hosts Compose content: rootForTest finds its owner, and the text of
            // every unmerged semantics node is collected, so the group name may sit on any node.
            assertTrue("Garden Club" in rootForTest(activity.findViewById(R.id.drawer_page))!!.semanticsOwner.unmergedRootSemanticsNode.allNodes().map { it.text() })
            val decor = activity.window.decorView
            File(out, "MainActivity.txt").writeText(dump(decor, ""))
            // An ARGB_8888 bitmap the size of the decor view; createBitmap throws if the decor
            // view has zero width or height.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            // Erased to white first, so areas the views leave transparent come out white in the
            // PNG.
            bitmap.eraseColor(Color.WHITE)
            decor.draw(Canvas(bitmap))
            // PNG compression is lossless, so the quality value of 100 does not change the output.
            File(out, "MainActivity.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        backend.stop()
    }

    /**
     * Writes one line per view with its class name, resource entry name or raw id, size, and the
     * text for TextViews. It then recurses into each ViewGroup's children with two more spaces of
     * indent.
     */
    private fun dump(v: View, indent: String): String = buildString {
        append(indent).append(v.javaClass.name)
        // getResourceEntryName throws for ids that have no resource entry, and runCatching then
        // falls back to the numeric id.
        if (v.id != View.NO_ID) append(" id=").append(runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.id.toString()))
        append(" ").append(v.width).append('x').append(v.height)
        if (v is TextView) append(" text=\"").append(v.text).append('"')
        append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) append(dump(v.getChildAt(i), "$indent  "))
    }
}
