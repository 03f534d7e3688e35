package com.syrino.android.features.profile.constants

/** The parts of a profile that a link can scroll to. */
enum class ProfileScrollTarget { ABOUT, ACTIVITY }
