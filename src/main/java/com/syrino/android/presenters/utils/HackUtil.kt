package com.syrino.android.presenters.utils

/** Escape hatches for types the compiler cannot follow. */
object HackUtil {
    // Unchecked cast to whatever type the caller expects.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> magicCast(value: Any?): T = value as T
}
