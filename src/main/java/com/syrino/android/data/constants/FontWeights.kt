package com.syrino.android.data.constants

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    val Regular = FontWeight.Normal
}
