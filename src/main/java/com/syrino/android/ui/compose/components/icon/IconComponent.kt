/*
 * Draws a drawable resource as an Image tinted with the model's colour, with its content
 * description resolved against the current context; a click handler is added to the modifier only
 * when the model has one.
 */
package com.syrino.android.ui.compose.components.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

@Composable
fun IconComponent(model: IconModel, modifier: Modifier) {
    Image(
        painterResource(model.icon),
        model.contentDescription.get(LocalContext.current),
        model.onClick?.let { modifier.clickable(onClick = it) } ?: modifier,
        colorFilter = ColorFilter.tint(model.color),
    )
}
