package com.syrino.android.features.profile.models

/** The profile's member, as far as it has loaded. */
sealed interface PersonState {
    object Loading : PersonState
}
