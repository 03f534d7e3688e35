package com.syrino.android.features.onboarding.external.screens

import android.content.Intent

/** The single sign-on page's dialog; it closes with an Intent carrying the result. */
class ExternalSSOAuthDialog {
    companion object {
        // The mobile user access token (MUAT) the sign-in page hands back.
        @JvmStatic
        fun parseMuatToken(intent: Intent?) = intent?.getStringExtra("muat")

        @JvmStatic
        fun isSuccessfulResult(intent: Intent?) = intent?.getBooleanExtra("success", false) == true
    }
}
