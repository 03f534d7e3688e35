package com.syrino.android.features.flexspaces.data

/** A feature that a space owns and shows as one of its tabs. */
class OwnableSpaceFeature(val name: String) {
    override fun toString() = name

    fun name() = name
}
