package com.syrino.android.features.events.api

/** A member's answer to an event. */
enum class RsvpResponse { YES }
