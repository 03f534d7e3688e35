package com.syrino.android.features.profile.models.preview

import app.actions.DispatchAction
import app.callbacks.DispatchCallback
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.profile.models.SupplementalDataState

/** The profile preview's state; null extra details while they load. */
class ProfilePreviewDialogModel {
    var supplementalDataState: SupplementalDataState? = null
    var person: MemberData? = null
    val handleLoadedPerson by lazy(DispatchCallback(this, 1))

    // The person's details are in: the extra details are shown.
    fun handlePerson(person: MemberData) = DispatchAction(this, 1).run()
}
