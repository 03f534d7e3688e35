package com.syrino.android.data.models

/** One occurrence of an event, by index. */
class EventInstance(val index: Int)
