/*
 * Holds the data IconButtonComponent reads to draw a plain icon button and run onClick on a tap.
 */
package com.syrino.android.ui.compose.components.iconbutton

import androidx.annotation.DrawableRes
import com.syrino.android.app.models.strings.MNString

class IconButtonModel(
    @DrawableRes val icon: Int,
    val contentDescription: MNString,
    val size: IconButtonSize,
    val style: IconButtonStyle,
    val onClick: () -> Unit,
)
