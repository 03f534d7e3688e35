package com.syrino.android.extensions

import com.syrino.android.app.models.strings.MNString

fun String.toMNString(): MNString = MNString.fromString(this)
/** The empty string, as String.empty(). */
fun String.Companion.empty() = ""

fun String.removeAllSpaces() = replace(" ", "")
