package com.syrino.android.app.component.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A row that is one button: a click anywhere on it runs onClick. */
@Composable
fun ButtonRowComponent(onClick: () -> Unit, modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically, content = content)
}
