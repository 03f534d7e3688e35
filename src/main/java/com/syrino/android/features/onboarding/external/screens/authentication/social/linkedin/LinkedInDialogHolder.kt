package com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin

/** Holds the LinkedIn dialog that a sign-in's answers go to. */
class LinkedInDialogHolder(val dialog: ExternalLinkedInDialog)
