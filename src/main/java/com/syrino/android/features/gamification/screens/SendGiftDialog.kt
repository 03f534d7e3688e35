/*
 * Fetches the gift definitions when its view is built and lists them; a tap sends the chosen gift
 * to userId through NetworkPresenter. A sending flag disables every row while a send is in flight.
 * On success an action built on the dialog scope runs before onComplete; on failure the error goes
 * to a lambda built on the same scope and flag.
 */
package com.syrino.android.features.gamification.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.lambdas.SwitchingAction
import app.lambdas2.SwitchLambda
import app.lambdas3.ActionDispatcher
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.gamification.data.GiftDefinitionData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScopeImpl

/** Sends a gift; onComplete runs once it is sent. */
class SendGiftDialog(val onComplete: () -> Unit) : SmallDialog() {
    // The member the gift goes to.
    var userId = 0L

    fun onGiftSent() {
        ActionDispatcher(this, 2)()
    }

    /**
     * Compose state that starts empty, so no rows show until the fetch succeeds; assigning the
     * fetched list redraws the rows.
     */
    var definitions by mutableStateOf(listOf<GiftDefinitionData>())

    // One row per kind of gift; a tap sends it to the member (the rows wait while it is sent).
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        // Runs on every onCreateView, so each new view fetches afresh; a failure goes to
        // ToastUtil.showError.
        NetworkPresenter.getGiftDefinitions({ definitions = it.toList() }, ToastUtil::showError)
        setContent {
            // Set before sendGift is called, so a second tap cannot start another send while the
            // first is pending.
            val sending = remember { mutableStateOf(false) }
            val scope = SmallDialogScopeImpl(this@SendGiftDialog)
            val send = { d: GiftDefinitionData ->
                sending.value = true
                NetworkPresenter.sendGift(userId, d, { SwitchingAction(scope, sending, 7)(); onComplete() }) { SwitchLambda(scope, sending, 9)(it) }
            }
            // clickable's first argument is enabled, which is false while sending is true.
            Column { definitions.forEach { BasicText(it.name, Modifier.clickable(!sending.value) { SwitchLambda(send, it, 10)(null) }) } }
        }
    }
}
