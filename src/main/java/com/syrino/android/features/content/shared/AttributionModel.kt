package com.syrino.android.features.content.shared

/** The author line of a post card, whose tap opens the author's profile. */
class AttributionModel
