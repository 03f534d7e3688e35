package com.syrino.android.models.utils

import android.util.Patterns

object StringUtil {
    @JvmStatic
    fun isValidEmailAddress(text: String?) = text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
