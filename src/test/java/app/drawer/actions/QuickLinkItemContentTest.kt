/*
 * Places QuickLinkItemContent inside a LazyColumn item and checks three things: its label, its
 * left inset and that its click runs the lambda passed in.
 */
package app.drawer.actions

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.syrino.android.extensions.toMNString
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import com.syrino.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Test

class QuickLinkItemContentTest : AppTest() {
    @Test
    fun indentedRowShowsTheLabelAndRunsOnClick() {
        var clicks = 0
        val root = app.setComposeContent {
            LazyColumn { item { QuickLinkItemContent(Modifier, { clicks++ }, "Events".toMNString())(this) } }
        }
        // The row is the first node that exposes OnClick, and its single child carries the label.
        val row = root.allNodes().first { SemanticsActions.OnClick in it.config }
        assertEquals("Events", row.children.single().text())
        // The left edge is expected at 16 dp converted with the test density. For example, at
        // density 2 that is 32 px.
        assertEquals(16f * row.layoutInfo.density.density, row.boundsInRoot.left)
        // Calling the semantics action directly runs the same handler a tap would, which counts
        // one click.
        row.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, clicks)
    }
}
