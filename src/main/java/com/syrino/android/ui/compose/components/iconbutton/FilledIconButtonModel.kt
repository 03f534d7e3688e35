/*
 * Holds what FilledIconButtonComponent reads to draw a round filled icon button; its size enum
 * gives the button's side in dp.
 */
package com.syrino.android.ui.compose.components.iconbutton

import androidx.annotation.DrawableRes
import com.syrino.android.app.models.strings.MNString

class FilledIconButtonModel(
    @DrawableRes val icon: Int,
    val contentDescription: MNString,
    val size: FilledIconButtonSize,
    val onClick: () -> Unit,
    val isDisabled: Boolean = false,
    val isLoading: Boolean = false,
)
