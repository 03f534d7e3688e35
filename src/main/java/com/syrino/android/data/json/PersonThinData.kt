package com.syrino.android.data.json

/** A member as lists give them: id and name. */
class PersonThinData(id: Long, val name: String = "") : PersonTinyData(id)
