/*
 * Renders TextFieldPreviewContent and checks that it holds two editable fields, found by their
 * SetText action, that only the second is marked as an error, and that both have the same width.
 */
package app.textfield

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import org.junit.Assert.assertEquals
import org.junit.Test

class TextFieldPreviewContentTest : AppTest() {
    @Test
    fun showsANormalAndAnErrorFieldOfEqualWidth() {
        val root = app.setComposeContent { TextFieldPreviewContent() }
        val fields = root.allNodes().filter { SemanticsActions.SetText in it.config }
        assertEquals(listOf(false, true), fields.map { SemanticsProperties.Error in it.config })
        assertEquals(fields[0].size.width, fields[1].size.width)
    }
}
