package com.syrino.android.features.onboarding.external.models.rest.response

/** A request to be let into a bundle: "pending", "approved" or "rejected", with the reason given. */
class InviteRequestData(val status: String = "", val rejectionReason: String = "")
