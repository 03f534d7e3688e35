/*
 * Renders both pill lambdas in one Column and checks that each produces one clickable node whose
 * only child reads MORE ACTIVITY.
 */
package app.ui.lambdas2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import com.syrino.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Test

class ListIndicatorPillLambdaTest : AppTest() {
    @Test
    fun bothSlotsShowAClickableMoreActivityPill() {
        val root = app.setComposeContent {
            Column {
                // Each lambda is called directly with an int argument, the current composer and 0,
                // so both emit into the same Column.
                ListIndicatorPillLambdaOne.INSTANCE.invoke(0, currentComposer, 0)
                ListIndicatorPillLambdaTwo.INSTANCE.invoke(1, currentComposer, 0)
            }
        }
        // Clickable pills are found by the OnClick action in their semantics config, and single()
        // fails if a pill has more than one child.
        val pills = root.allNodes().filter { SemanticsActions.OnClick in it.config }
        assertEquals(listOf("MORE ACTIVITY", "MORE ACTIVITY"), pills.map { it.children.single().text() })
    }
}
