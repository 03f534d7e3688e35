/*
 * Loads the conversation starters for model.recipientId and shows each one as a clickable text
 * that passes its string to model.onSend. Nothing is shown until the load succeeds. A CommandError
 * goes to model.onError.
 */
package com.syrino.android.features.chat.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.drawer.actions.ComposeTestTagLambda
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.chat.compose.models.ChatConversationStarterModel

/** The suggested first messages of an empty chat, each a button that sends it. */
@Composable
fun ChatConversationStarterComponent(model: ChatConversationStarterModel, modifier: Modifier = Modifier) {
    // Not reset when the recipient changes, so the previous list stays until a new one arrives.
    var starters by remember { mutableStateOf(emptyList<String>()) }
    // Keyed on recipientId, so a new recipient restarts the load. Recompositions with the same id
    // do not reload.
    LaunchedEffect(model.recipientId) {
        try {
            // Only CommandError is caught. Any other exception propagates out of the effect.
            starters = model.getConversationStarters(model.recipientId)
        } catch (e: CommandError) {
            model.onError(e)
        }
    }
    Column(modifier) {
        for (starter in starters) {
            // Padding comes after clickable, so the spacing300 padding lies inside the tap area.
            // ComposeTestTagLambda(4) sets the semantics.
            BasicText(
                starter,
                Modifier
                    .semantics(properties = { ComposeTestTagLambda(4)(this) })
                    .clickable { model.onSend(starter) }
                    .padding(MNTheme.spaces.spacing300)
            )
        }
    }
}
