package com.syrino.android.data.json

import java.io.Serializable

/** An invite that a deep link's token stands for: who invited. */
class InviteData(val token: String) : Serializable {
    var inviterId = 0L
}
