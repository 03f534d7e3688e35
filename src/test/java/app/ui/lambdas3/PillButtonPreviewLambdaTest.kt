/*
 * Renders PillButtonPreviewLambda inside a Row and checks that its first text node shows MORE
 * ACTIVITY in titleSmall with the inverted text colour.
 */
package app.ui.lambdas3

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import com.syrino.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Test

class PillButtonPreviewLambdaTest : AppTest() {
    @Test
    fun showsTheLabelInInvertedColourAndTitleSmall() {
        // The lambda takes the Row's scope receiver as its argument.
        val root = app.setComposeContent { Row { PillButtonPreviewLambda(this) } }
        val node = root.allNodes().first { it.text() != null }
        assertEquals("MORE ACTIVITY", node.text())
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult adds the laid-out text to the given list, and its layoutInput.style
        // is the style the text was laid out with.
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertEquals(MNTheme.typography.titleSmall.copy(color = MNTheme.colors.textInverted), layouts[0].layoutInput.style)
    }
}
