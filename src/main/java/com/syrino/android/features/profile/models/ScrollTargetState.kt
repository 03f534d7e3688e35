package com.syrino.android.features.profile.models

import com.syrino.android.features.profile.constants.ProfileEditScrollTarget

/** Where the profile editor scrolls to; target is null for the top. */
class ScrollTargetState(val target: ProfileEditScrollTarget?)
