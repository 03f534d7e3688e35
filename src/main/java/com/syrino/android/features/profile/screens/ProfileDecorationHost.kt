package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/** Holds the decoration drawn around a profile's avatar. */
class ProfileDecorationHost {
    @Composable
    fun Decoration(content: @Composable () -> Unit) {
        Box { content() }
    }
}
