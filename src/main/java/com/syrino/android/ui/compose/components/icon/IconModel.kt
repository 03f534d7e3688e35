package com.syrino.android.ui.compose.components.icon

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.syrino.android.app.models.strings.MNString

/** An icon drawable tinted in color; onClick, when given, makes it tappable. */
data class IconModel(
    @DrawableRes val icon: Int,
    val color: Color,
    val contentDescription: MNString,
    val onClick: (() -> Unit)?,
)
