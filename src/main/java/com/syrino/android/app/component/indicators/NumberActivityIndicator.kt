/*
 * Draws count as a small badge. The string is resolved against the composition's current Context
 * and shown in white 12sp text on a filled circle shape.
 */
package com.syrino.android.app.component.indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrino.android.app.models.strings.MNString

/** A count badge: the number in a red pill. */
@Composable
fun NumberActivityIndicator(count: MNString) {
    // The background comes before the padding in the modifier chain, so the fill covers the 6dp
    // side and 2dp top and bottom padding; CircleShape on a box wider than tall gives rounded
    // ends.
    BasicText(
        count.get(LocalContext.current),
        Modifier.background(Color(0xFFE53935), CircleShape).padding(horizontal = 6.dp, vertical = 2.dp),
        style = TextStyle(color = Color.White, fontSize = 12.sp),
    )
}
