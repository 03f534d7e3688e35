package com.syrino.android.features.gamification.screens

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import com.syrino.android.data.models.Person
import com.syrino.android.features.gamification.data.GiftDefinitionData

// A row of a member's gifts: the gift's name and how many of it they have received.
@Composable
fun GiftItem(definitionId: String, definitions: List<GiftDefinitionData>, person: Person) {
    val name = definitions.firstOrNull { it.id == definitionId }?.name ?: definitionId
    BasicText("$name × ${person.gamificationSummary.giftCountByDefinitionId[definitionId]}")
}
