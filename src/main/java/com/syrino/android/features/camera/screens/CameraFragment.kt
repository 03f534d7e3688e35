package com.syrino.android.features.camera.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** The camera, for a signed-in member or one still signing up. */
class CameraFragment : MBFragment() {
    val isExistingUser get() = requireArguments().getBoolean("existing_user")

    companion object {
        fun createForExistingUser(existingUser: Boolean) = CameraFragment().apply { arguments = bundleOf("existing_user" to existingUser) }
    }
}
