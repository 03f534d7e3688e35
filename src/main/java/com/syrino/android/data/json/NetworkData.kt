package com.syrino.android.data.json

// privacy is "public", "private", "secret" or "paid"; sso networks sign members in elsewhere.
class NetworkData(
    val id: Long, val name: String, val primaryCustomField: CustomFieldData, val theme: ThemeData,
    val privacy: String = "public", val sso: Boolean = false,
)
