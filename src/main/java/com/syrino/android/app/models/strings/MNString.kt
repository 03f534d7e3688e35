package com.syrino.android.app.models.strings

import android.content.Context

/** A string given as a string resource, resolved when shown. */
class MNString private constructor(private val resId: Int, private vararg val args: Any) {
    fun get(context: Context): String = context.getString(resId, *args)

    companion object {
        @JvmStatic
        fun fromStringRes(resId: Int, vararg args: Any) = MNString(resId, *args)
    }
}
