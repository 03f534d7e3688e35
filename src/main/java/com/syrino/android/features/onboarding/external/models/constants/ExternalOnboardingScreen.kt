package com.syrino.android.features.onboarding.external.models.constants

import androidx.annotation.StringRes
import com.syrino.android.R

/** A screen a flow can be opened at, known by its title. */
enum class ExternalOnboardingScreen(@StringRes val title: Int) {
    PLAN_SELECTION(R.string.onboarding_plan_selection),
    SPLASH(R.string.onboarding_welcome),
    NONE(0)
}
