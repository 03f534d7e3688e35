package com.syrino.android.features.profile.screens

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator

/**
 * Tells a member of a single sign-on network that their details are kept by the network's sign-in and
 * are edited there: the profile (photo, name) when forProfile, else the email address.
 */
class SSOProfileDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val forProfile = requireArguments().getBoolean("for_profile")
        return AlertDialog.Builder(requireContext())
            .setTitle(if (forProfile) R.string.sso_profile_title else R.string.sso_email_title)
            .setMessage(getString(R.string.sso_profile_message, Network.current().name))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    fun show() = FragmentNavigator.showDialog(this)

    companion object {
        @JvmStatic
        fun create(forProfile: Boolean) = SSOProfileDialog().apply { arguments = bundleOf("for_profile" to forProfile) }
    }
}
