/*
 * A primary button's style, holding the size whose height the button uses.
 */
package com.syrino.android.ui.compose.components.button

class SimplePrimaryButtonStyle(val size: SimpleButtonSize)
