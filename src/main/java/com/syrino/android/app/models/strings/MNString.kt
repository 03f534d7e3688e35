package com.syrino.android.app.models.strings

import android.content.Context
import androidx.annotation.StringRes

/** Text kept as a string resource and its format arguments, read in the context that shows it. */
class MNString private constructor(@StringRes private val res: Int, private val args: Array<out Any?>) {
    fun get(context: Context): String = context.getString(res, *args)

    companion object {
        @JvmStatic
        fun fromStringRes(@StringRes res: Int, vararg args: Any?) = MNString(res, args)
    }
}
