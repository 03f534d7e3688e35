/*
 * Watches a text field's text and, on each change, hands onTextChanged a String built from the
 * model by CaseSwitchFunction with id 22.
 */
package app.textfield

import androidx.compose.runtime.snapshotFlow
import com.syrino.android.features.feed.screens.CaseSwitchFunction
import com.syrino.android.ui.compose.components.textfield.TextFieldModel
import kotlinx.coroutines.flow.collectLatest

class TextFieldChangeObserver(
    private val model: TextFieldModel
)
{
    suspend fun observe()
    {
        // The collected text is not used, and observe suspends until its coroutine is cancelled.
        snapshotFlow { model.textFieldState.text }
            .collectLatest { text ->
                model.onTextChanged?.invoke(CaseSwitchFunction(model, 22)() as String)
            }
    }
}
