package com.syrino.android.extensions

import android.os.Bundle

// The bundle's entries as {key=value, ...}, for logs.
@Suppress("DEPRECATION")
fun Bundle.toDebugString() = keySet().joinToString(", ", "{", "}") { "$it=${get(it)}" }
