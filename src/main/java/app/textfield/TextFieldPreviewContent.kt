/*
 * Shows a text field in its normal and error states side by side, for preview.
 */
package app.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrino.android.ui.compose.components.spacer.HorizontalSpacer050
import com.syrino.android.ui.compose.components.textfield.TextFieldComponent

// Two equally weighted text fields, separated by spacers.
@Composable
fun TextFieldPreviewContent()
{
    // Top alignment lines up the fields' top edges if their heights differ.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        HorizontalSpacer050()
        // Weight 1f on both fields splits the width left after the three fixed spacers equally
        // between them.
        TextFieldComponent(
            isError = false,
            modifier = Modifier.weight(1f),
        )
        HorizontalSpacer050()
        // isError true here is the only difference from the first field.
        TextFieldComponent(
            isError = true,
            modifier = Modifier.weight(1f),
        )
        HorizontalSpacer050()
    }
}
