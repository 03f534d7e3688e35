/*
 * Draws a button from a model and a style: the style sets only the height, the model the label,
 * disabled state and click, and semantics carry both colours as hex strings.
 */
package com.syrino.android.ui.compose.components.button

import app.lambdas2.SwitchLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// The text on a filled box, grey and taking no clicks while disabled.
@Composable
fun SimpleButtonComponent(model: SimpleButtonModel, style: SimplePrimaryButtonStyle) {
    // The same colour feeds both the fill and its hex tag; masking with 0xFFFFFF drops alpha, so
    // the enabled 0xFF3D5AFE is tagged "#3D5AFE".
    val background = if (model.isDisabled) Color.LightGray else Color(0xFF3D5AFE)
    // Background and clickable come before padding, so the fill and the click area both cover the
    // 12 dp sides.
    Box(
        // Tagged with its colours, as tools read a button.
        Modifier.semantics { SwitchLambda("#FFFFFF", "#%06X".format(background.toArgb() and 0xFFFFFF), 1)(this) }.height(style.size.height).background(background)
            .clickable(enabled = !model.isDisabled) { model.onClick() }.padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label stays white whether the button is enabled or not.
        BasicText(model.text, style = TextStyle(color = Color.White))
    }
}
