/*
 * Draws a column of recipient rows that share one remembered selection. Each row reads the shared
 * state to mark itself and writes it on tap, so choosing one person moves the mark from the
 * previous one.
 */
package com.syrino.android.features.gamification.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.syrino.android.data.models.Person
import com.syrino.android.features.gamification.models.SendGiftModel

/** Picks who a gift goes to: one row per recipient, sharing the selection. */
@Composable
fun SendGiftScreen(model: SendGiftModel, recipientRow: @Composable (Person, MutableState<Person?>) -> Unit) {
    // Starts with nobody selected; remember keeps the choice across recompositions.
    val selected = remember { mutableStateOf<Person?>(null) }
    Column { model.recipients.forEach { recipientRow(it, selected) } }
}

/** A recipient's row; a tap selects them. */
@Composable
fun Recipient(person: Person, selected: MutableState<Person?>) {
    // Compared with ==, so which row is marked depends on Person's equals.
    BasicText(if (selected.value == person) "✓ ${person.name}" else person.name, Modifier.clickable { selected.value = person })
}
