package com.syrino.android.testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** Shows content in the started MainActivity and returns the root of its semantics tree. */
fun AppRule.setComposeContent(content: @Composable () -> Unit): SemanticsNode {
    val activity = startMainActivity()
    val view = ComposeView(activity).apply { setContent(content) }
    activity.setContentView(view)
    idle()
    return rootForTest(view)!!.semanticsOwner.unmergedRootSemanticsNode
}

fun rootForTest(v: View): ViewRootForTest? = when (v) {
    is ViewRootForTest -> v
    is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { rootForTest(v.getChildAt(it)) }
    else -> null
}

/** Every node of the tree, depth first. */
fun SemanticsNode.allNodes(): List<SemanticsNode> = listOf(this) + children.flatMap { it.allNodes() }

/** The node's text, its parts joined. */
fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString()

/** Like waitFor, moving Compose on a frame at a time, since recomposition waits for the next frame. */
fun waitForFrames(what: String, condition: () -> Boolean) =
    waitFor(what) { Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); condition() }
