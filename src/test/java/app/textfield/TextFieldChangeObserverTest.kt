package app.textfield

import android.os.Looper
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import com.syrino.android.ui.compose.components.textfield.TextFieldComponent
import com.syrino.android.ui.compose.components.textfield.TextFieldModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TextFieldChangeObserverTest {
    @get:Rule val app = AppRule()

    @Test
    fun passesTheCurrentTextAndEachChangeToOnTextChanged() {
        val seen = mutableListOf<String>()
        val model = TextFieldModel(onTextChanged = { seen += it })
        val root = app.setComposeContent { TextFieldComponent(model, false, Modifier) }
        root.allNodes().firstNotNullOf { it.config.getOrNull(SemanticsActions.SetText) }.action!!(AnnotatedString("hi"))
        // the observer runs in a LaunchedEffect, on the next frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("", "hi"), seen)
    }
}
