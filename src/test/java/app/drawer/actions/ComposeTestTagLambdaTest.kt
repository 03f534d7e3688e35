/*
 * Checks that ComposeTestTagLambda, built with an integer kind, does what each kind is expected to
 * do when invoked on different receivers: a SemanticsConfiguration, a LazyListScope, an
 * AnimatedContentTransitionScope, an Int, a GraphicsLayerScope and a ChatSelectableMemberModel.
 * The kind chooses the behaviour, so each test groups the kinds that share a receiver and checks
 * the outcome. Tests that need a composition or a started activity go through AppTest's app
 * helpers.
 */
package app.drawer.actions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.Slide
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.IntSize
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.chat.component.start.ChatSelectableMemberModel
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ComposeTestTagLambdaTest : AppTest() {
    @Test
    fun tagKindsSetTheirTestTag() {
        // Each key is a kind that is expected to write exactly the paired tag. A kind that set no
        // tag would read back null and fail.
        val tags = mapOf(0 to "Network Name", 3 to "Image Component", 5 to "Chat Replies Button", 6 to "Chat Message",
            11 to "Mini Event Card Component Date Tile", 16 to "Conversation List Item", 17 to "Conversation List Item Subtitle",
            18 to "Conversation List Item Title", 20 to "Conversation List Item Activity Indicator", 23 to "Mini Event Card Component",
            24 to "Mini Event Card Component Time", 25 to "Embedded Link Attachment", 26 to "Media Attachment", 27 to "Image Attachment",
            28 to "File Attachment")
        for ((kind, tag) in tags) {
            // The lambda gets the fresh configuration as its receiver through also, so the
            // assertion reads what the lambda stored.
            val config = SemanticsConfiguration().also { ComposeTestTagLambda(kind)(it) }
            assertEquals(tag, config.getOrNull(SemanticsProperties.TestTag))
        }
    }

    @Test
    fun loadingKindsAddTheirRowToTheList() {
        val tags = mapOf(12 to "Infinite Loading End", 13 to "Infinite Loading Error", 14 to "Infinite Loading First Page", 15 to "Infinite Loading Next Page")
        // The loading kinds run on the LazyColumn's LazyListScope in key order. Untagged nodes are
        // dropped, so the list of tags must match the keys one for one and in the same order.
        val root = app.setComposeContent { LazyColumn { tags.keys.forEach { ComposeTestTagLambda(it)(this) } } }
        assertEquals(tags.values.toList(), root.allNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) })
    }

    @Test
    fun transitionKindSlidesANewerValueInFromAbove() {
        fun enterOffset(initial: String, target: String): Int {
            // A JDK dynamic proxy implements AnimatedContentTransitionScope. getInitialState
            // returns initial, and every other method call returns target.
            val scope = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnimatedContentTransitionScope::class.java)) { _, method, _ ->
                if (method.name == "getInitialState") initial else target
            }
            val enter = (ComposeTestTagLambda(7)(scope) as ContentTransform).targetContentEnter
            // The slide data is reached by reflection because EnterTransition exposes it only
            // through a module-internal getter, whose JVM name carries the $animation suffix.
            val data = EnterTransition::class.java.getMethod("getData\$animation").invoke(enter)
            // slideOffset gets a full height of 100 px, so the y value gives the direction: -100
            // means the content enters from above and 100 means from below.
            return (data.javaClass.getMethod("getSlide").invoke(data) as Slide).slideOffset(IntSize(0, 100)).y
        }
        // Going from "1" to the newer "2", the content enters at -100, from above. Going back from
        // "2" to "1", it enters at 100, from below.
        assertEquals(listOf(-100, 100), listOf(enterOffset("1", "2"), enterOffset("2", "1")))
    }

    @Test
    fun offsetKindsNegateOrKeepTheOffset() {
        // Kinds 8 and 10 are expected to negate the offset and kind 9 to keep it, so 48 maps to
        // -48, 48 and -48.
        assertEquals(listOf(-48, 48, -48), (8..10).map { ComposeTestTagLambda(it)(48) })
    }

    @Test
    fun layerKindDrawsOffscreen() {
        // Kind 19 configures a GraphicsLayerScope, and the test expects it to switch compositing
        // to Offscreen.
        val layer = GraphicsLayerScope().also { ComposeTestTagLambda(19)(it) }
        assertEquals(CompositingStrategy.Offscreen, layer.compositingStrategy)
    }

    @Test
    fun memberKindTellsTheSignedInMember() {
        // Once the main activity has started, the lambda is expected to return true for member id
        // 1 and false for id 2.
        app.startMainActivity()
        assertEquals(listOf(true, false), listOf(1L, 2L).map { ComposeTestTagLambda(29)(ChatSelectableMemberModel(MemberData(it))) })
    }
}
