package com.syrino.android.data.json

/** A poll's choice as the backend gives it. */
class ChoiceData(var id: Long = 0, var value: String = "")
