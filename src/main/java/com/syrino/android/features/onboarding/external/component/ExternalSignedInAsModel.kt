package com.syrino.android.features.onboarding.external.component

/** The "signed in as" row of external onboarding; tapping it opens account management. */
class ExternalSignedInAsModel
