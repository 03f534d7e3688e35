package com.syrino.android.data.json

import java.io.Serializable

/** An invite that a deep link carries: who invited, and to which network. */
class InviteData(val token: String, val inviterId: Long = 0) : Serializable
