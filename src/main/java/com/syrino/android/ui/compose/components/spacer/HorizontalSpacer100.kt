package com.syrino.android.ui.compose.components.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One 8dp spacing step, across. */
@Composable
fun HorizontalSpacer100() = Spacer(Modifier.width(8.dp))
