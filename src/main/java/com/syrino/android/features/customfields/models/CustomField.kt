package com.syrino.android.features.customfields.models

import java.io.Serializable

/** A custom profile field that a network asks its members to answer. */
class CustomField(val title: String) : Serializable {
    companion object {
        val EMPTY = CustomField("")
    }
}
