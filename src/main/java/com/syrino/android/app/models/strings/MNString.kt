package com.syrino.android.app.models.strings

import android.content.Context
import androidx.annotation.StringRes

/** A text that is read when it is shown: a string resource with its format arguments. */
class MNString private constructor(private val resolve: (Context) -> String) {
    fun get(context: Context) = resolve(context)

    companion object {
        @JvmStatic
        fun fromStringRes(@StringRes id: Int, vararg args: Any?) = MNString { it.getString(id, *args) }
    }
}
