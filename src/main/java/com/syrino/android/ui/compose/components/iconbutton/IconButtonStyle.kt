/*
 * Styles an icon button can be drawn in; only Default exists.
 */
package com.syrino.android.ui.compose.components.iconbutton

enum class IconButtonStyle {
    Default,
}
