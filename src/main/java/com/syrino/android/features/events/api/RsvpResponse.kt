package com.syrino.android.features.events.api

/** A member's answer to an event; NONE withdraws it. */
enum class RsvpResponse { YES, NONE }
