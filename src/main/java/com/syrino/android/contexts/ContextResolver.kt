package com.syrino.android.contexts

import android.content.Context

/** Something that can give the context its views live in. */
interface ContextResolver {
    val viewContext: Context
        get() = MBApplication.mainActivity
}
