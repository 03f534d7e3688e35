package com.syrino.android.app.models.spaces.api

/** A space or the network itself, each with its avatars for dark and light themes. */
interface Space {
    val id: Long
    val darkAvatarUrl: String?
    val lightAvatarUrl: String?
}
