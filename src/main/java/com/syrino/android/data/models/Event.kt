package com.syrino.android.data.models

import java.io.Serializable

/** An event; a recurring one has instances, and instanceIndex says which one this is. */
class Event(val id: Long, val isRecurring: Boolean, val instanceIndex: Int) : Serializable
