package app.settings.actions

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivateResponsesTitleTest {
    @get:Rule val app = AppRule()

    @Test
    fun showsTheTitleInTheThemesTextColourAndTitleMedium() {
        val root = app.setComposeContent { Row { PrivateResponsesTitle() } }
        val node = root.allNodes().first { it.config.getOrNull(SemanticsProperties.Text) != null }
        assertEquals("Private responses", node.config[SemanticsProperties.Text].joinToString())
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertEquals(MNTheme.typography.titleMedium.copy(color = MNTheme.typography.textColor), layouts[0].layoutInput.style)
    }
}
