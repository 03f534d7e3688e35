package com.syrino.android.features.customfields.models

/** A custom profile field that a network asks its members to answer. */
class CustomField(val title: String) : java.io.Serializable {
    companion object {
        val EMPTY = CustomField("")
    }
}
