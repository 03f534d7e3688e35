package com.syrino.android.features.badges.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.ui.fragments.MBFragment

/** The badges of a network. */
class BadgeListFragment : MBFragment() {
    // The screen's frame, holding its content.
    @Composable
    fun Screen(content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize()) { content() }
    }

    companion object
}
