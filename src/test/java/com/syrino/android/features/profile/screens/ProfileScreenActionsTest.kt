/*
 * Exercises ProfileScreenActions, which is built from an integer kind and then invoked with one
 * argument; the kind selects the behaviour. Tests group kinds by effect: UI actions such as a
 * toast, a settings dialog button and profile navigation; semantics test tags; values computed
 * from the argument; text view creation and listener release; token storage with a configuration
 * fetch; realtime client authorization; and triangle drawing. Each check reads a visible result,
 * such as toast text, a dialog button, the top fragment, a semantics property, recorded draw calls
 * or a backend answer.
 */
package com.syrino.android.features.profile.screens

import android.app.AlertDialog.BUTTON_POSITIVE
import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.*
import androidx.compose.ui.semantics.*
import com.pusher.client.Pusher
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.data.constants.FontWeights
import com.syrino.android.data.json.AppConfigData
import com.syrino.android.data.json.AppTokenData
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.testing.*
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.CustomTextView
import java.lang.ref.WeakReference
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProfileScreenActionsTest : AppTest() {
    @Test
    fun toastSettingsDialogNetworkAndProfileScreens() {
        app.startMainActivity()
        // Kind 5 shows a toast with the data's text. idle lets the toast post before it is read.
        ProfileScreenActions(5)(JSToastData("Saved", "success"))
        idle()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // Kind 11 configures the builder before show, giving the dialog an OPEN SETTINGS positive
        // button.
        SmallDialogBuilder().also { ProfileScreenActions(11)(it) }.show()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("OPEN SETTINGS", dialog.getButton(BUTTON_POSITIVE).text)
        // Kind 6 answers true for a plain MBFragment.
        assertEquals(true, ProfileScreenActions(6)(MBFragment()))
        // Kind 10 takes a user id and opens that user's profile. The screen appears
        // asynchronously, hence waitFor on its userId.
        ProfileScreenActions(10)(2L)
        waitFor("the profile") { (top() as? ProfileFragment)?.userId == 2L }
    }

    @Test
    fun tagKindsTagTheirNode() {
        val tags = mapOf(0 to "Referred Members Section", 16 to "Text Field Component", 19 to "Title Component",
            20 to "Title Component Leading Group", 21 to "Title Component Center Group", 22 to "Title Component Trailing Group")
        for ((id, tag) in tags) {
            // Each tag kind writes its TestTag into an empty SemanticsConfiguration. Ids 19 to 22
            // cover the title component and its leading, center and trailing groups.
            assertEquals(tag, SemanticsConfiguration().apply { ProfileScreenActions(id)(this) }[SemanticsProperties.TestTag])
        }
    }

    @Test
    fun valueKindsAnswerFromTheirArgument() {
        // Kind 8 returns the feature's name, or an empty string when the feature has no space
        // feature.
        assertEquals(listOf("events", ""), listOf(OwnableSpaceFeature("events"), null).map { ProfileScreenActions(8)(Feature(it)) })
        // Kind 26 answers true for a cleared reference and false for one that still holds an
        // object.
        assertEquals(listOf(true, false), listOf(WeakReference(null), WeakReference(this)).map { ProfileScreenActions(26)(it) })
        // Kind 25 builds a CSS font-face rule that points at the bundled font asset for the given
        // weight.
        assertEquals("@font-face {\n    font-family: Mulish-Regular;\n    src: url(file:///android_asset/fonts/Regular.ttf);\n}",
            ProfileScreenActions(25)(FontWeights.Regular))
    }

    @Test
    fun textViewKindsMakeTheViewAndReleaseItsListeners() {
        val view = ProfileScreenActions(13)(RuntimeEnvironment.getApplication()) as CustomTextView
        view.setOnClickListener {}
        view.setOnLongClickListener { true }
        view.setOnLinkClickedListener {}
        // Kind 14 clears all three listeners set above, including the view's own link-click
        // listener.
        ProfileScreenActions(14)(view)
        assertEquals(listOf(null, null, null), listOf(shadowOf(view).onClickListener, shadowOf(view).onLongClickListener, view.onLinkClickedListener))
    }

    @Test
    fun tokenKindStoresTheTokenAndFetchesTheConfiguration() {
        app.backend.put("/config", """{"primaryNetwork": {"id": 3, "name": "Primary"}}""")
        // Kind 17 stores the token synchronously, as the assertion before any collection shows,
        // and returns a flow whose first value is the /config answer.
        val request = ProfileScreenActions(17)(AppTokenData("token-1")) as Flow<*>
        assertEquals("token-1", AppConfig.appToken)
        var config: AppConfigData? = null
        // The flow is collected on MainScope, and waitFor keeps the looper running until the value
        // arrives.
        MainScope().launch { config = request.first() as AppConfigData }
        waitFor("the configuration") { config != null }
        assertEquals(3L, config!!.primaryNetwork.id)
    }

    @Test
    fun realtimeKindAuthorizesPrivateChannelsOnlyWithAnAuthorization() {
        app.backend
        (ProfileScreenActions(24)("Bearer x") as Pusher).subscribePrivate("private-a")
        // With a blank authorization the client refuses a private channel with
        // IllegalStateException. With "Bearer x" the same subscription goes through without an
        // error.
        assertThrows(IllegalStateException::class.java) { (ProfileScreenActions(24)(" ") as Pusher).subscribePrivate("private-a") }
    }

    @Test
    fun triangleKindDrawsTheUpperLeftBlackAndTheLowerRightWhite() {
        val drawn = mutableListOf<Pair<Color, Rect>>()
        val scope = object : DrawScope by CanvasDrawScope() {
            // Only paths are recorded. The 4 by 2 size makes the expected bounds concrete.
            override val size get() = Size(4f, 2f)
            override fun drawPath(path: Path, color: Color, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
                drawn += color to path.getBounds()
            }
        }
        ProfileScreenActions(27)(scope)
        // Both triangles report bounds of 0,0 to 4,2 because each spans a full diagonal of the
        // area: one has corners (0,0), (4,0), (0,2) and the other (4,0), (4,2), (0,2). The list
        // order shows black is drawn first.
        assertEquals(listOf(Color.Black to Rect(0f, 0f, 4f, 2f), Color.White to Rect(0f, 0f, 4f, 2f)), drawn)
    }
}
