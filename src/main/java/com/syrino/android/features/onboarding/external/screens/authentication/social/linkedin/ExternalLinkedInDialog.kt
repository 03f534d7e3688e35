package com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin

import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.utils.DialogUtil

/** The dialog LinkedIn's sign-in runs in; errorMessage is the last failure it showed. */
class ExternalLinkedInDialog : SmallDialog() {
    var errorMessage: String? = null

    companion object {
        @JvmStatic
        fun showError(dialog: ExternalLinkedInDialog, error: CommandError) {
            dialog.errorMessage = error.message
            DialogUtil.showError(error)
        }
    }
}
