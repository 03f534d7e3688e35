package com.syrino.android.features.profile.screens

import androidx.core.os.bundleOf
import com.syrino.android.features.profile.constants.ProfileScrollTarget
import com.syrino.android.ui.fragments.MBFragment

/** A member's profile. */
class ProfileFragment : MBFragment() {
    val personId get() = requireArguments().getLong("person_id")

    // The part of the profile the screen shows; ProfileScrollCoroutine sets it.
    var scrollTarget: ProfileScrollTarget? = null

    companion object {
        fun create(personId: Long) = ProfileFragment().apply { arguments = bundleOf("person_id" to personId) }
    }
}
