package com.syrino.android.app.theme

import androidx.compose.ui.text.TextStyle
import com.syrino.android.data.constants.FontWeights
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The app's design tokens, read as MNTheme.colors, MNTheme.typography and MNTheme.spaces. */
object MNTheme {
    val colors = MNColors()
    val typography = MNTypography()
    val spaces = Spaces

    // A theme style in another weight, such as a heading set in regular.
    fun TextStyle.copyWithWeight(weight: FontWeights) = copy(fontWeight = weight.weight)

    object Spaces {
        val spacing300 = 12.dp
    }
}
