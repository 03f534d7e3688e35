/*
 * Rejects any edit that would make the text longer than maxLength by reverting the whole change,
 * not by truncating it. Text exactly maxLength long is kept.
 */
package app.textfield

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

class MaxLengthInputTransformation(
    private val maxLength: Int
): InputTransformation
{
    override fun TextFieldBuffer.transformInput()
    {
        if (length > maxLength)
        {
            revertAllChanges()
        }
    }
}
