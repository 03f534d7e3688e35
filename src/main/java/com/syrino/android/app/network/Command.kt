package com.syrino.android.app.network

/** A backend command that a draft is waiting on; the draft keeps the latest. */
class Command
