package com.syrino.android.features.profile.usecases

import com.syrino.android.features.profile.service.LocationServiceImpl

/** Fetches the locations a member can pick, through service. */
class GetLocationsUseCaseImpl(val service: LocationServiceImpl)
