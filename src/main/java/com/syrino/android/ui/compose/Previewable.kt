package com.syrino.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

/** Shows preview in the IDE's previews, and content in the running app. */
@Composable
fun Previewable(preview: @Composable () -> Unit, content: @Composable () -> Unit) {
    if (LocalInspectionMode.current) preview() else content()
}
