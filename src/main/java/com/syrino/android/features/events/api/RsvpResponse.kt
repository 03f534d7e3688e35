package com.syrino.android.features.events.api

/** A member's answer to an event invitation. */
enum class RsvpResponse { YES, MAYBE, NO, NONE }
