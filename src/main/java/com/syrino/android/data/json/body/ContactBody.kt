package com.syrino.android.data.json.body

import java.io.Serializable

/** A phone contact sent with an invite. */
class ContactBody(val name: String, val phone: String) : Serializable
