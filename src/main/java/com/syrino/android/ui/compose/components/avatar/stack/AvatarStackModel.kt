package com.syrino.android.ui.compose.components.avatar.stack

/** The avatars an avatar stack shows. */
class AvatarStackModel(val avatarItems: List<AvatarStackItem>)
