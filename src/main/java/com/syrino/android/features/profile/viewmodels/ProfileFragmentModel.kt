package com.syrino.android.features.profile.viewmodels

import com.syrino.android.features.profile.models.SupplementalDataState

/** The profile screen's state; null extra details while they load. */
class ProfileFragmentModel {
    var supplementalDataState: SupplementalDataState? = null
}
