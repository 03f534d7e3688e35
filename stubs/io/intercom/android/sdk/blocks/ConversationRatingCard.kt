// Stand-in for Intercom's conversation rating card (intercom-sdk can't be brought in; the app calls its
// obfuscated static `a`): a(card, context) opens the card's rating in that context.
package io.intercom.android.sdk.blocks

import android.content.Context

class ConversationRatingCard {
    // The context the rating was last opened in.
    var openedIn: Context? = null

    companion object {
        @JvmStatic
        fun a(card: ConversationRatingCard, context: Context) {
            card.openedIn = context
        }
    }
}
