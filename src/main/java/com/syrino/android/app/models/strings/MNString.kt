package com.syrino.android.app.models.strings

import android.content.Context

/** A string given as a string resource, resolved when shown. */
class MNString private constructor(private val resId: Int) {
    fun get(context: Context): String = context.getString(resId)

    companion object {
        @JvmStatic
        fun fromStringRes(resId: Int) = MNString(resId)
    }
}
