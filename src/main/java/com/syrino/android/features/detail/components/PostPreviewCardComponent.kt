package com.syrino.android.features.detail.components

/** A card previewing a course post. */
class PostPreviewCardComponent
