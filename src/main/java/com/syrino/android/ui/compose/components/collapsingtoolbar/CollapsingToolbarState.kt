package com.syrino.android.ui.compose.components.collapsingtoolbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/** How far a collapsing toolbar has collapsed, from 0 (open) to 1 (collapsed). */
class CollapsingToolbarState {
    var progress by mutableFloatStateOf(0f)
}
