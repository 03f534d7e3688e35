package com.syrino.android.contexts.services

import com.syrino.android.app.network.NetworkPresenter

/** Registers this installation's push token with the backend. */
class RegistrationIntentService {
    companion object {
        // The push topics every installation listens on.
        val TOPICS = listOf("announcements")

        fun updateFCMInstallation(token: String, onSuccess: () -> Unit, onFailure: () -> Unit) =
            NetworkPresenter.updateInstallation(token, { onSuccess() }, { onFailure() })
    }
}
