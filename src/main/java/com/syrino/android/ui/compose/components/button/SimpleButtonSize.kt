/*
 * Button sizes by height; Small makes the button 32 dp tall.
 */
package com.syrino.android.ui.compose.components.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class SimpleButtonSize(val height: Dp) {
    Small(32.dp),
}
