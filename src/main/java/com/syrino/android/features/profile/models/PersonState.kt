package com.syrino.android.features.profile.models

import com.syrino.android.data.models.Person

/** The profile's member, as far as it has loaded. */
sealed interface PersonState {
    object Loading : PersonState
    class Success(val person: Person) : PersonState
}
