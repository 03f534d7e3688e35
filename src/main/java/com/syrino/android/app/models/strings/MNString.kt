package com.syrino.android.app.models.strings

import android.content.Context

/** Text given as a string resource, resolved when it is shown. */
class MNString private constructor(private val resId: Int) {
    fun getString(context: Context): String = context.getString(resId)

    companion object {
        @JvmStatic
        fun fromStringRes(resId: Int) = MNString(resId)
    }
}
