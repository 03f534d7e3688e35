package com.syrino.android.app.models.strings

import android.content.Context
import androidx.annotation.StringRes
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Text kept as a string resource and its format arguments, or as a plain string, read in the context that shows it. */
class MNString private constructor(@StringRes private val res: Int, private val args: Array<out Any?>, private val text: String? = null) {
    fun get(context: Context): String = text ?: context.getString(res, *args)

    fun get(component: BaseComponent) = get(component.rootView.context)

    companion object {
        @JvmStatic
        fun fromStringRes(@StringRes res: Int, vararg args: Any?) = MNString(res, args)

        @JvmStatic
        fun fromString(text: String?) = MNString(0, emptyArray(), text.orEmpty())

        @JvmField
        val EMPTY = fromString("")
    }
}
