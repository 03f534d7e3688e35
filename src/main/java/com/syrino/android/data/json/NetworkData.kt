package com.syrino.android.data.json

class NetworkData(val id: Long, val name: String, val primaryCustomField: CustomFieldData, val theme: ThemeData)
