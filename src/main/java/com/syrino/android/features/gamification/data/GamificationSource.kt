package com.syrino.android.features.gamification.data

import com.syrino.android.features.gamification.data.enums.GamificationEntityType

/** What a member's points came from: an entity and its id. */
class GamificationSource(val entityType: GamificationEntityType, val entityId: Long)
