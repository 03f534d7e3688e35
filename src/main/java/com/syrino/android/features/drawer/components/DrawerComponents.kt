package com.syrino.android.features.drawer.components

import androidx.compose.ui.unit.dp

/** Where the drawer's rows start their content. */
val DRAWER_CONTENT_START_PADDING = 16.dp
