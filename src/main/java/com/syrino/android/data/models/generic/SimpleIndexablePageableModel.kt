package com.syrino.android.data.models.generic

/** A list shown as a single loaded page, item by index. */
open class SimpleIndexablePageableModel<T>(val data: List<T>)
