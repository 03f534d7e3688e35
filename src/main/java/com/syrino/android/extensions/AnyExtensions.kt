/*
 * Null checks callable as methods, even on null receivers.
 */
package com.syrino.android.extensions

fun Any?.isNull() = this == null
fun Any?.isNotNull() = this != null
