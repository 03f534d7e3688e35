package app.textfield

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshots.Snapshot
import com.syrino.android.ui.compose.components.textfield.TextFieldModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextFieldChangeObserverTest {

    // Observed directly: under Robolectric a LaunchedEffect does not run reliably once an earlier test
    // has used Compose's frame dispatcher, so TextFieldComponent's effect is not the way in here.
    @Test
    fun passesTheCurrentTextAndEachChangeToOnTextChanged() = runBlocking {
        val seen = mutableListOf<String>()
        val state = TextFieldState("a")
        val observing = launch { TextFieldChangeObserver(TextFieldModel(state) { seen += it }).observe() }
        withTimeout(5000) { while (seen.isEmpty()) yield() }
        state.setTextAndPlaceCursorAtEnd("hi")
        Snapshot.sendApplyNotifications()
        withTimeout(5000) { while (seen.size < 2) yield() }
        observing.cancel()
        assertEquals(listOf("a", "hi"), seen)
    }
}
