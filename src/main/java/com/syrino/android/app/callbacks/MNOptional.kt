package com.syrino.android.app.callbacks

import java.io.Serializable

/** A value that may be null, handed through a consumer. */
class MNOptional<T>(val value: T?) : Serializable
