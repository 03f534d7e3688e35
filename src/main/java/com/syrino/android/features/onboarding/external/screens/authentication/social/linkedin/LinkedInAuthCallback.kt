package com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin

/** Hears LinkedIn's sign-in answer for [dialog]. */
class LinkedInAuthCallback(val dialog: LinkedInAuthDialog)
