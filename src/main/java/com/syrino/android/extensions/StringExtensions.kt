package com.syrino.android.extensions

import com.syrino.android.app.models.strings.MNString

fun String.toMNString(): MNString = MNString.fromString(this)
