package com.syrino.android.features.gamification.data

/** A member's gamification totals: how many gifts of each definition they have received. */
class GamificationSummary(val giftCountByDefinitionId: Map<String, Int> = emptyMap())
