package com.syrino.android.features.onboarding.external.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** Onboarding's splash screen. */
class ExternalSplashComposeFragment : MBFragment() {
    @Composable
    fun Body(padding: PaddingValues) {
        BasicText(stringResource(R.string.onboarding_welcome), Modifier.padding(padding))
    }
}
