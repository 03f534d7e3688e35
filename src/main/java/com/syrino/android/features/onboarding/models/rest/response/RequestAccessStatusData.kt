package com.syrino.android.features.onboarding.models.rest.response

/** A request to join a network: pending, approved, rejected (with a reason) or invalid. Empty until one is loaded. */
class RequestAccessStatusData(val id: Long = 0, val status: String = "", val rejectionReason: String = "") {
    val isEmpty get() = id == 0L
}
