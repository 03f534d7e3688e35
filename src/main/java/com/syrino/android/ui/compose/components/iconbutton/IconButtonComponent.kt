/*
 * Draws icon buttons from their models as Images sized by the model's size enum, with content
 * descriptions resolved against the current context; the plain button always takes clicks, while
 * the filled one paints a circle behind its icon.
 */
package com.syrino.android.ui.compose.components.iconbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

@Composable
fun IconButtonComponent(model: IconButtonModel) {
    // Size comes before clickable in the chain, so the tap area is the whole sized square, and
    // each tap runs the model's onClick.
    Image(
        painter = painterResource(model.icon),
        contentDescription = model.contentDescription.get(LocalContext.current),
        modifier = Modifier.size(model.size.size).clickable { model.onClick() },
    )
}

// The icon on a filled circle; a disabled or loading button takes no clicks.
@Composable
fun FilledIconButtonComponent(model: FilledIconButtonModel, modifier: Modifier = Modifier, style: IconButtonStyle = IconButtonStyle.Default) {
    // Size is applied before background, so the circle fills exactly the button's side, 32dp for
    // Small, in one fixed colour.
    Image(
        painter = painterResource(model.icon),
        contentDescription = model.contentDescription.get(LocalContext.current),
        modifier = modifier.size(model.size.size).background(Color(0xFF3D5AFE), CircleShape)
            .clickable(enabled = !model.isDisabled && !model.isLoading) { model.onClick() },
    )
}
