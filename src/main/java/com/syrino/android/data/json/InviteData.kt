package com.syrino.android.data.json

/** An invite that a deep link's token stands for. */
class InviteData(val token: String)
