package com.syrino.android.app.models.strings

import android.content.Context
import androidx.annotation.StringRes

/** A text given either as a string resource or as a plain string, read with the context that shows it. */
class MNString private constructor(@StringRes private val res: Int, private val text: String?) {

    fun get(context: Context): String = text ?: context.getString(res)

    companion object {
        @JvmStatic
        fun fromStringRes(@StringRes res: Int) = MNString(res, null)

        @JvmStatic
        fun fromString(text: String) = MNString(0, text)
    }
}
