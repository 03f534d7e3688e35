package com.syrino.android.features.invite.adapters.models

/** The contacts an invite list shows. */
class Contacts private constructor(val items: List<Contact>) {
    companion object {
        @JvmStatic
        fun create(items: List<Contact>) = Contacts(items)
    }
}
