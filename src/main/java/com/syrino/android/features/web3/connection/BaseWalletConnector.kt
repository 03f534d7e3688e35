package com.syrino.android.features.web3.connection

import app.deferred.DispatchedAction
import app.lambdas4.MultiActionConsumer
import com.syrino.android.app.callbacks.MNBiConsumer

/** Connects a crypto wallet; the wallet signs [message] to prove the member holds it. */
abstract class BaseWalletConnector(val messageSubject: String, val messageOptions: Map<String, String>) {
    var message: String? = null

    val signedMessage by lazy(DispatchedAction(this, 12))

    // The text to sign: the subject, then one "name: value" line an option.
    fun createMessage(subject: String, options: Map<String, String>) =
        (listOf(subject) + options.map { "${it.key}: ${it.value}" }).joinToString("\n")

    // Hands the message, as JSON, and the invite data it gets to onMessage.
    fun withInviteData(onMessage: MNBiConsumer<String, String>) = MultiActionConsumer(onMessage, this, 5)
}
