package com.syrino.android.features.onboarding.external.component

/** The three titles of an onboarding screen's header. */
class ExternalOnboardingHeaderModel(val superTitle: String, val subTitle: String, val secondaryTitle: String)
