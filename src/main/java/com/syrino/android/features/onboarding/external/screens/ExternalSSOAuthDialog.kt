package com.syrino.android.features.onboarding.external.screens

import android.content.Intent
import app.lambdas4.DismissAdapter
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials

/** The single sign-on page's dialog; it closes with an Intent carrying the result. */
class ExternalSSOAuthDialog {
    var onDismissListener: OnDialogDismissListener? = null

    // The result the sign-in page handed back, null until it has.
    var result: Intent? = null

    // The sign-in page is done: the dialog closes with its result.
    fun finishAuth() = onDismissListener?.onDismiss(result)

    companion object {
        // The dialog for signing credentials in: success keeps the page's token, else onFailure hears why.
        @JvmStatic
        fun create(credentials: ExternalUserCredentials, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
            ExternalSSOAuthDialog().apply { onDismissListener = DismissAdapter(credentials, onSuccess, onFailure) }

        // The mobile user access token (MUAT) the sign-in page hands back.
        @JvmStatic
        fun parseMuatToken(intent: Intent?) = intent?.getStringExtra("muat")

        @JvmStatic
        fun isSuccessfulResult(intent: Intent?) = intent?.getBooleanExtra("success", false) == true
    }
}
