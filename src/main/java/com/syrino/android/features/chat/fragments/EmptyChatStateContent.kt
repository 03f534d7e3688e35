/*
 * A Compose extension on the detail fragment that shows the conversation-starter prompt for the
 * recipient when shouldHaveConversationStarter is true, and otherwise emits nothing.
 */
package com.syrino.android.features.chat.fragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.contexts.UiCallbackDispatcher
import com.syrino.android.features.chat.compose.ChatConversationStarterComponent
import com.syrino.android.features.chat.compose.models.ChatConversationStarterModel

@Composable
internal fun BaseConversationDetailFragment.EmptyChatStateContent() {
    if (shouldHaveConversationStarter) {
        // remember(this) keeps the same sendStarterMessage reference across recompositions while
        // the fragment stays the same, and the dispatcher is created once when this enters
        // composition.
        ChatConversationStarterComponent(
            ChatConversationStarterModel(
                conversation.recipientId,
                conversation.getConversationStarterUseCase,
                remember(this) { ::sendStarterMessage },
                remember { UiCallbackDispatcher(2) }
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MNTheme.spaces.spacing300)
        )
    }
}
