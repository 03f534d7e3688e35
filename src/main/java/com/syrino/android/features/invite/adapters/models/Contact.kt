package com.syrino.android.features.invite.adapters.models

/** A contact of the device's address book. */
class Contact(val name: String, val phone: String)
