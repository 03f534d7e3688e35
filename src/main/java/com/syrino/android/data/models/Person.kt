package com.syrino.android.data.models

/** A member as other members see them. */
class Person(val id: Long, val name: String)
