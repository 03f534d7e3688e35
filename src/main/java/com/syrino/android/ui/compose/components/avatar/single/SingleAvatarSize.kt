package com.syrino.android.ui.compose.components.avatar.single

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes a single avatar comes in. */
enum class SingleAvatarSize(val size: Dp) {
    Large(96.dp)
}
