package com.syrino.android.ui.fragments

/** An About page; its lite version (the "lite" argument) opens no member profiles. */
open class BaseInfoFragment : MBFragment() {
    fun isLiteVersion() = arguments?.getBoolean("lite") == true
}
