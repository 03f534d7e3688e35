/*
 * Drives LambdaDispatcher by building it from a numeric index and invoking the result with a
 * payload. Each test then checks the visible effect of that index in the Robolectric app that
 * AppTest starts: a badge dialog, a started activity, semantics test tags, a graphics-layer
 * setting, lazy-list keys or a validation result. The checks read shadows, Compose semantics nodes
 * or hand-made proxies and never the dispatcher's internals. Some tests cast the dispatcher to a
 * receiver-lambda type so that Compose APIs accept it, which is why UNCHECKED_CAST is suppressed
 * there.
 */
package app.lambdas

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.syrino.android.contexts.MBApplication
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Column
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.visitor.KSValidateVisitor
import com.syrino.android.data.json.NotificationData
import com.syrino.android.data.models.VideoSource
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.setComposeContent
import com.syrino.android.testing.waitFor
import com.syrino.android.testing.waitForFrames
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LambdaDispatcherTest : AppTest() {
    @Test
    fun badgesOpenTheirDetailPopup() {
        app.startMainActivity()
        // The stubbed badge must be in place before dispatch, because both rounds end in a popup
        // whose text comes from this description field.
        app.backend.put("/badges/3", """{"id": 3, "name": "Host", "description": "Hosts events"}""")
        // Index 6 receives a BadgeBarItemModel and index 26 a bare Long id; both name badge 3, so
        // both rounds expect the same description.
        for ((index, value) in listOf(6 to BadgeBarItemModel(3), 26 to 3L)) {
            LambdaDispatcher(index)(value)
            waitFor("the badge popup") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            assertEquals("Hosts events", dialogText())
            // Dismissing the popup keeps the second round's wait from being satisfied by the first
            // round's dialog, which would still be showing.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun linksAndVideosOpenInTheirApps() {
        val activity = app.startMainActivity()
        LambdaDispatcher(7)(LinkInfo("https://example.org/a"))
        assertEquals("https://example.org/a", shadowOf(activity).nextStartedActivity.dataString)
        LambdaDispatcher(28)(VideoSource(2, "https://example.org/v.mp4"))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "video/*", intent.action to intent.type)
        assertEquals("https://example.org/v.mp4", intent.dataString)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun avatarsGetTheirTestTags() {
        // Maps each dispatcher index to the test tag it should set; each text node shows its own
        // index so that the tag found on it can be traced back.
        val table = mapOf(10 to "BiAvatar", 15 to "Avatar", 16 to "Mini Avatar", 20 to "TriAvatar")
        val root = app.setComposeContent {
            Column {
                for (index in table.keys) {
                    BasicText("$index", Modifier.semantics(properties = LambdaDispatcher(index) as SemanticsPropertyReceiver.() -> Unit))
                }
            }
        }
        // Untagged nodes are dropped; for a tagged node the single Text value is parsed back into
        // the index, which yields index-to-tag pairs to compare with the table.
        val tags = root.allNodes().mapNotNull { node ->
            node.config.getOrElseNullable(SemanticsProperties.TestTag) { null }?.let { node.config[SemanticsProperties.Text].single().text.toInt() to it }
        }
        assertEquals(table, tags.toMap())
    }

    @Test
    fun layersAreDrawnOffscreen() {
        var strategy: Any? = null
        // The dynamic proxy stores the first argument of any method whose name starts with
        // setCompositingStrategy and returns null for every other method.
        val scope = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GraphicsLayerScope::class.java)) { _, method, args ->
            if (method.name.startsWith("setCompositingStrategy")) strategy = args[0] else null
        } as GraphicsLayerScope
        LambdaDispatcher(11)(scope)
        // The proxy sees the strategy's underlying value, so the expected value is written as
        // Offscreen.hashCode().
        assertEquals(CompositingStrategy.Offscreen.hashCode(), strategy)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun notificationListKeysItemsByIdOrHoldsOneEmptyItem() {
        // There are two rounds: an empty notification list, which should show exactly one item,
        // and notifications 5 and 8, which should be keyed by those ids in order. keys holds
        // either a count or the list of keys.
        for ((items, keys) in listOf(emptyList<NotificationData>() to 1, listOf(NotificationData(5, "/a"), NotificationData(8, "/b")) to listOf(5L, 8L))) {
            // The items are set before composition so that the list content built by index 17
            // reads them.
            NotificationManager.items = items
            val state = LazyListState()
            val list = @Composable { LazyColumn(state = state, content = LambdaDispatcher(17) as LazyListScope.() -> Unit) }
            // One main screen for both rounds: a second one would stay behind, collecting the app's flows
            if (items.isEmpty()) app.setComposeContent(list) else MBApplication.mainActivity.run { setContentView(ComposeView(this).apply { setContent(list) }) }
            // The keys are read only after a frame has laid out at least one item; before that,
            // visibleItemsInfo is empty.
            waitForFrames("the list") { state.layoutInfo.totalItemsCount > 0 }
            val shown = state.layoutInfo.visibleItemsInfo.map { it.key }
            if (keys is Int) assertEquals(keys, shown.size) else assertEquals(keys, shown)
        }
        idle()
    }

    @Test
    fun annotatedSymbolsAreValidated() {
        // The proxy answers accept by calling the visitor's visitAnnotated on the proxy itself and
        // answers every other method with an empty sequence, so the validator sees a symbol with
        // nothing inside it.
        val symbol = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KSAnnotated::class.java)) { self, method, args ->
            if (method.name == "accept") (args[0] as KSValidateVisitor).visitAnnotated(self as KSAnnotated, null) else emptySequence<Any>()
        }
        // Index 24 returns the validation outcome, which is expected to be true for such a symbol.
        assertEquals(true, LambdaDispatcher(24)(symbol))
    }
}
