package com.syrino.android.data.constants

import androidx.compose.ui.text.font.FontWeight

/** The app font's weights, each with its font file (fonts/<name>.ttf). */
enum class FontWeights(val weight: FontWeight) {
    Regular(FontWeight.Normal),
}
