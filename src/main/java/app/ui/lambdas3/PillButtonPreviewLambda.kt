/*
 * A composable lambda called within a RowScope that draws the fixed label "MORE ACTIVITY" in the
 * theme's inverted text color, using the small title typography.
 */
package app.ui.lambdas3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.syrino.android.app.theme.MNTheme
import com.syrino.android.extensions.toMNString
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

object PillButtonPreviewLambda { @Composable operator fun invoke(scope: RowScope) { TextComponent(TextModel(text = "MORE ACTIVITY".toMNString(), color = MNTheme.colors.textInverted), MNTheme.typography.titleSmall) } }
