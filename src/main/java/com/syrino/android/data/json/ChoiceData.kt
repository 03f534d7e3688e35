package com.syrino.android.data.json

import java.io.Serializable

/** One choice of a poll. */
class ChoiceData(val id: Long, val value: String) : Serializable
