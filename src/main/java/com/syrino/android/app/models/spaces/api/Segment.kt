package com.syrino.android.app.models.spaces.api

/** One segment of a space's members, shown under its title. */
class Segment(val title: String)
