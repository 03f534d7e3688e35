/*
 * Invokes the private ComposeSettingsPreview through reflection and checks the texts it composes.
 * The preview shows the same long title twice, then a "Primary call to action" that must be
 * enabled and clickable.
 */
package app.settings.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import com.syrino.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ComposeSettingsPreviewTest : AppTest() {
    @Test
    fun previewsTheLongTitleWithoutThenWithAnEnabledAction() {
        // The preview tooling calls the private preview through its file class.
        val preview = Class.forName("app.settings.actions.ComposeSettingsPreviewKt")
            .getDeclaredMethod("ComposeSettingsPreview", Composer::class.java, Int::class.java).apply { isAccessible = true }
        val root = app.setComposeContent { preview.invoke(null, currentComposer, 0) }
        // Only nodes with text are kept, so texts[2] is the call-to-action node.
        val texts = root.allNodes().filter { it.text() != null }
        val title = "This is a long title OMG wow check this out"
        assertEquals(listOf(title, title, "Primary call to action"), texts.map { it.text() })
        // The Disabled property is absent when the action is enabled.
        assertFalse(texts[2].config.contains(SemanticsProperties.Disabled))
        // contains returns a Boolean, compared here against true.
        assertEquals(true, texts[2].config.contains(SemanticsActions.OnClick))
    }
}
