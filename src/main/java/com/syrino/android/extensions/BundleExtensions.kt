package com.syrino.android.extensions

import android.os.Bundle

// The bundle, with the space's id under "space_id".
fun Bundle.withSpaceId(spaceId: Long) = apply { putLong("space_id", spaceId) }
// The bundle's entries as {key=value, ...}, for logs.
@Suppress("DEPRECATION")
fun Bundle.toDebugString() = keySet().joinToString(", ", "{", "}") { "$it=${get(it)}" }
