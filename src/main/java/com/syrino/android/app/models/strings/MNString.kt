package com.syrino.android.app.models.strings

import android.content.Context
import androidx.annotation.StringRes
import com.syrino.android.ui.components.todo.base.BaseComponent
import androidx.fragment.app.Fragment

/** Text kept as a string resource and its format arguments, or as a plain string, read in the context that shows it. */
class MNString private constructor(@StringRes private val res: Int, private val args: Array<out Any?>, private val text: String? = null) {
    fun get(context: Context): String = (text ?: quantity?.let { context.resources.getQuantityString(res, it, *args) } ?: context.getString(res, *args)).let { if (upperCase) it.uppercase() else it }

    fun get(component: BaseComponent) = get(component.rootView.context)

    companion object {
        @JvmStatic
        fun fromStringRes(@StringRes res: Int, vararg args: Any?) = MNString(res, args)

        @JvmStatic
        fun fromString(text: String?) = MNString(0, emptyArray(), text.orEmpty())

        // A plural resource in the form for count, which is also its format argument.
        @JvmStatic
        fun fromPluralStringRes(res: Int, count: Int) = MNString(res, arrayOf(count)).also { it.quantity = count }

        @JvmField
        val EMPTY = fromString("")
    }

    fun get(fragment: Fragment) = get(fragment.requireContext())

    private var upperCase = false

    fun withUpperCase() = MNString(res, args, text).also { it.upperCase = true }

    private var quantity: Int? = null
}
