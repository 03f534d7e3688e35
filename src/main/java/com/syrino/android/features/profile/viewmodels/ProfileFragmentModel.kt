/*
 * Holds the profile screen's states for supplemental details and similarities, and the member
 * service the screen uses. Factory lets a caller supply that service instead of the default
 * instance.
 */
package com.syrino.android.features.profile.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.SimilaritiesState

/** The profile screen's state; null extra details while they load. membersService is the profile's member calls. */
class ProfileFragmentModel(val membersService: MembersServiceImpl = MembersServiceImpl()) : ViewModel() {
    /**
     * mutableStateOf backs this field, so composables that read it recompose when it is set.
     */
    var supplementalDataState: SupplementalDataState? by mutableStateOf(null)

    /**
     * The model is created with the given service, not the constructor's default.
     */
    class Factory(private val membersService: MembersServiceImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ProfileFragmentModel(membersService) as T
    }

    /**
     * This is a plain field, not snapshot state, so writing it does not trigger recomposition.
     */
    var similaritiesState: SimilaritiesState? = null
}
