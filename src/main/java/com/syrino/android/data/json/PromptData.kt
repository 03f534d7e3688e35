package com.syrino.android.data.json

import java.io.Serializable

/** A profile prompt as the backend gives it: what it asks the member. */
class PromptData(val question: String) : Serializable
