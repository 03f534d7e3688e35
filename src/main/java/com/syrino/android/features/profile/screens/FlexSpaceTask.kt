package com.syrino.android.features.profile.screens

import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Opens one of the profile's spaces.
fun FlexSpaceTask(space: FlexSpaceMicroWithRoleData, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    FlexSpaceFragment.create(space.id).show()
}
