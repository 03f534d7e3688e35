package com.syrino.android.data.json

import java.io.Serializable

/** The least the backend gives about a member: the id. */
open class PersonTinyData(val id: Long) : Serializable
