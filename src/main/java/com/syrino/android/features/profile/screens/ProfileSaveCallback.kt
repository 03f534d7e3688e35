package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback

/** Runs once the profile is saved: [kind] 3 goes on with what the save was for, [onComplete]. */
class ProfileSaveCallback(private val onComplete: MNAction, private val kind: Int) : () -> Unit {
    override fun invoke() = MNCallback.safeInvoke(onComplete)
}
