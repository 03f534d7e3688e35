package com.syrino.android.extensions

import com.syrino.android.app.models.strings.MNString

fun String.toMNString(): MNString = MNString.fromString(this)
/** The empty string, as String.empty(). */
fun String.Companion.empty() = ""

/** The first four characters, the rest masked: a secret as it may be logged. */
fun String.redact() = take(4) + "*".repeat((length - 4).coerceAtLeast(0))

// The string, or null when it is null or blank.
fun String?.getIfNotBlank() = takeUnless { it.isNullOrBlank() }
