package com.syrino.android.ui.compose.components.collapsingtoolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.lambdas.ComponentAction

/** The state of a layout with a collapsing toolbar over scrolling content. */
class CollapsingToolbarLayoutState(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberCollapsingToolbarLayoutState() = remember { ComponentAction(CollapsingToolbarState(), 20)() as CollapsingToolbarLayoutState }
