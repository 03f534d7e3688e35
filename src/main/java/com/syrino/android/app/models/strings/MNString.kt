package com.syrino.android.app.models.strings

import android.content.Context

/** Text given as a string resource, resolved when it is shown. */
class MNString private constructor(private val resId: Int, private val formatArgs: Array<out Any>) {
    fun getString(context: Context): String = context.getString(resId, *formatArgs)

    companion object {
        @JvmStatic
        fun fromStringRes(resId: Int, vararg formatArgs: Any) = MNString(resId, formatArgs)
    }
}
