package com.syrino.android.features.onboarding.external.screens

import android.content.Intent
import com.syrino.android.app.callbacks.OnDialogDismissListener

/** The single sign-on page's dialog; it closes with an Intent carrying the result. */
class ExternalSSOAuthDialog {
    var onDismissListener: OnDialogDismissListener? = null

    // The result the sign-in page handed back, null until it has.
    var result: Intent? = null

    // The sign-in page is done: the dialog closes with its result.
    fun finishAuth() = onDismissListener?.onDismiss(result)

    companion object {
        // The mobile user access token (MUAT) the sign-in page hands back.
        @JvmStatic
        fun parseMuatToken(intent: Intent?) = intent?.getStringExtra("muat")

        @JvmStatic
        fun isSuccessfulResult(intent: Intent?) = intent?.getBooleanExtra("success", false) == true
    }
}
