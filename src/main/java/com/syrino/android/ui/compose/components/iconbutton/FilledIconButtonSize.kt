/*
 * Sizes a filled icon button can take, each a side length.
 */
package com.syrino.android.ui.compose.components.iconbutton

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class FilledIconButtonSize(val size: Dp) {
    Small(32.dp),
}
