package com.syrino.android.features.profile.models.preview

import com.syrino.android.features.profile.models.SupplementalDataState

/** The profile preview's state; null extra details while they load. */
class ProfilePreviewDialogModel {
    var supplementalDataState: SupplementalDataState? = null
}
