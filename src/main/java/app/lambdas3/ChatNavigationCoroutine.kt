/*
 * Suspending entry point that passes its message, switching action and lambda unchanged to the
 * dialog's navigateToChat, with no work of its own.
 */
package app.lambdas3

import app.lambdas.SwitchingAction
import app.lambdas2.SwitchLambda
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.features.gamification.screens.ReceivedGiftDialog

suspend fun ChatNavigationCoroutine(
    receivedGiftDialog: ReceivedGiftDialog,
    chatMessageData: ChatMessageData,
    switchingAction: SwitchingAction,
    switchLambda: SwitchLambda
) {
    receivedGiftDialog.navigateToChat(chatMessageData, switchingAction, switchLambda)
}
