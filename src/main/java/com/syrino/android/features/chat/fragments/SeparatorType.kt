package com.syrino.android.features.chat.fragments

/** What stands above a chat message: the time and the sender, or the sender alone. */
enum class SeparatorType { TIMESTAMP_AND_ATTRIBUTION, ATTRIBUTION }
