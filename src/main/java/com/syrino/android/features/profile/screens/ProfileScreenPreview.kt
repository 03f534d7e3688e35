package com.syrino.android.features.profile.screens

import androidx.compose.runtime.Composable
import com.syrino.android.app.scope.MNUserScope

/** The profile screen's preview: ProfileScreenPreviewContent in a member's scope. */
@Composable
fun ProfileScreenPreview() {
    with(object : MNUserScope {}) {
        with(ProfileScreenPreviewContent) { invoke() }
    }
}
