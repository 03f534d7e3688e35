package com.syrino.android.features.profile.models

import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl

/** Loads the locations a member can pick, pageSize at a time. */
class LocationLoader(val pageSize: Int, val getLocations: GetLocationsUseCaseImpl)
