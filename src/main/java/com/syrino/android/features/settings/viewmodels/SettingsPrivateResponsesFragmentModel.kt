/*
 * Keeps the private responses screen's state in Compose state, so composables that read the
 * visibility choice or the saving and loading flags recompose when they change.
 */
package com.syrino.android.features.settings.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SettingsPrivateResponsesFragmentModel {
    /**
     * Starts false, so the hidden choice shows the check mark until a tap changes it.
     */
    val commentCanSeePrivateResponses = mutableStateOf(false)

    // True while a save is in flight.
    var isSaving by mutableStateOf(false)

    val isLoading = mutableStateOf(false)
}
