package com.syrino.android.features.onboarding.external.screens.authentication.signup

/** The sign-up screen of a member joining a network. */
class ExternalNetworkJoinSignUpFragmentModel : ExternalSignUpFragmentModel()
