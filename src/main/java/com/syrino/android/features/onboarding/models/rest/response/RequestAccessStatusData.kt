package com.syrino.android.features.onboarding.models.rest.response

/** The member's request to join a private network, as the backend gives it; empty until loaded. */
class RequestAccessStatusData(val id: Long = 0, val status: String = "", val rejectionReason: String = "") {
    val isEmpty: Boolean
        get() = id == 0L
}
