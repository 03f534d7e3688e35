package com.syrino.android.ui.compose.components.collapsingtoolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The state of a layout with a collapsing toolbar over scrolling content. */
class CollapsingToolbarLayoutState(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberCollapsingToolbarLayoutState() = remember { CollapsingToolbarLayoutState(CollapsingToolbarState()) }
