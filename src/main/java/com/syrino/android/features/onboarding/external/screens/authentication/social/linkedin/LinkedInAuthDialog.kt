package com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin

import android.content.Intent
import androidx.fragment.app.DialogFragment

/** The LinkedIn sign-in dialog; [result] is what it returns once dismissed. */
class LinkedInAuthDialog : DialogFragment() {
    var result: Intent? = null
        private set

    fun setReturnIntent(intent: Intent) {
        result = intent
    }
}
