package com.syrino.android.features.camera.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import app.actions.SettingsActionRunner
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The camera, for a signed-in member or one still signing up. */
class CameraFragment : MBFragment() {
    val isExistingUser get() = requireArguments().getBoolean("existing_user")

    // Its plain screen: the Back button leaves it.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        Button(inflater.context).apply { setText(R.string.back); setOnClickListener { SettingsActionRunner(16).run() } }

    companion object {
        fun createForExistingUser(existingUser: Boolean) = CameraFragment().apply { arguments = bundleOf("existing_user" to existingUser) }
    }
}
