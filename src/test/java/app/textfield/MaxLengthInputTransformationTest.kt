/*
 * Checks that MaxLengthInputTransformation with a limit of 4 rejects an over-long edit as a whole
 * instead of truncating it, and keeps an edit within the limit.
 */
package app.textfield

import android.os.Looper
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.setComposeContent
import com.syrino.android.testing.allNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MaxLengthInputTransformationTest : AppTest() {
    @Test
    fun overLongEditIsRejectedWholeAndShorterOneKept() {
        val state = TextFieldState("abc")
        val root = app.setComposeContent { BasicTextField(state, inputTransformation = MaxLengthInputTransformation(4)) }
        // Edits go through the field's SetText semantics action, so they pass through the input
        // transformation like typed text.
        val setText = root.allNodes().firstNotNullOf { it.config.getOrNull(SemanticsActions.SetText) }
        setText.action!!(AnnotatedString("abcde"))
        shadowOf(Looper.getMainLooper()).idle()
        // Five characters against a limit of 4 leave "abc", not the first four characters "abcd".
        assertEquals("abc", state.text.toString())
        setText.action!!(AnnotatedString("abcd"))
        assertEquals("abcd", state.text.toString())
    }
}
