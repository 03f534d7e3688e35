package com.syrino.android.features.profile.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/**
 * A reusable modifier wrapper that applies a 20.dp blur effect.
 */
object ConditionalBlurModifier : @Composable (Modifier) -> Modifier {
    /**
     * The blur radius is always 20.dp, and the caller decides whether to apply it.
     */
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.blur(radius = 20.dp)
    }
}
