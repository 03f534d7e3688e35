package com.syrino.android.features.gamification.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import com.syrino.android.data.models.Person

// The mark shown for each kind of entry a member has in the game center.
@JvmField
val entryMap = mapOf("gift" to "🎁", "badge" to "🏅", "points" to "⭐")

/** A member's row: their name, then a mark for each of their entries. */
@Composable
fun PersonItems(person: Person, entries: List<String>) {
    Row {
        BasicText(person.name)
        entries.forEach { BasicText(entryMap[it] ?: it) }
    }
}
