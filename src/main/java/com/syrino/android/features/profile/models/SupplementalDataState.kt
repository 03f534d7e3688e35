package com.syrino.android.features.profile.models

import com.syrino.android.app.network.CommandError

/** The profile's extra details (about, location ...); Empty offers to add them. */
sealed interface SupplementalDataState {
    class Empty(val onAdd: () -> Unit) : SupplementalDataState
    object Success : SupplementalDataState

    // Loading them failed; onRetry loads them again.
    class Error(val error: CommandError, val onRetry: () -> Any?) : SupplementalDataState
}
