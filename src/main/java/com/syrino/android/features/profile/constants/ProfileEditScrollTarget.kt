package com.syrino.android.features.profile.constants

import java.io.Serializable

/** The part of the profile editor to scroll to when it opens. */
sealed class ProfileEditScrollTarget : Serializable {
    data class CustomField(val id: Long) : ProfileEditScrollTarget()
}
