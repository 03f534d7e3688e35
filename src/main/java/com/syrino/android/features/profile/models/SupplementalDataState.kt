package com.syrino.android.features.profile.models

/** The profile's extra details (about, location ...); Empty offers to add them. */
sealed interface SupplementalDataState {
    class Empty(val onAdd: () -> Unit) : SupplementalDataState
    object Success : SupplementalDataState
}
