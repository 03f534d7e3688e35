package com.syrino.android.app.models.strings

import android.content.Context

/** A text to show: a string resource with its format arguments, read with the context at hand. */
class MNString private constructor(private val resId: Int, private val args: Array<out Any?>) {
    fun toString(context: Context) = context.getString(resId, *args)

    companion object {
        @JvmStatic
        fun fromStringRes(resId: Int, vararg args: Any?) = MNString(resId, args)
    }
}
