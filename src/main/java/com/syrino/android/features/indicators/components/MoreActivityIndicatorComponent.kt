/*
 * Draws a rounded, clickable label in the app theme's colours, sized by the padding around its
 * text.
 */
package com.syrino.android.features.indicators.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

/** The "More activity" pill over a list: inverted text on a filled pill; a click runs onClick. */
@Composable
fun MoreActivityPill(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Order matters: clip comes first so the background and click ripple take the circle shape,
    // and padding comes last so it pads inside the clickable area.
    Row(
        modifier
            .clip(CircleShape)
            .background(MNTheme.typography.textColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        // The text uses the inverted text colour because the fill behind it is the theme's text
        // colour.
        TextComponent(TextModel(MNString.fromStringRes(R.string.more_activity), MNTheme.colors.textInverted), MNTheme.typography.titleSmall)
    }
}
