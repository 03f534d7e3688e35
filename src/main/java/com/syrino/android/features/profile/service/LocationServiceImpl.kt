package com.syrino.android.features.profile.service

/** The profile's location calls to the backend. */
class LocationServiceImpl
