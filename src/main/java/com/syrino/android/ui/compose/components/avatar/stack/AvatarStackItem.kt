package com.syrino.android.ui.compose.components.avatar.stack

/** One avatar of a stack; killPopoverOnLeave closes its popover when the pointer leaves. */
data class AvatarStackItem(val avatarUrl: String, val killPopoverOnLeave: Boolean = false)
