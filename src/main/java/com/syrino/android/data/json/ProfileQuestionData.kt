package com.syrino.android.data.json

/** A profile question a bundle asks, and the member's answer. */
class ProfileQuestionData(val id: Long = 0, val isRequired: Boolean = false, var answer: String? = null)
