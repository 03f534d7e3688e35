package com.syrino.android.features.gamification.data

/** A kind of gift members can send. */
class GiftDefinitionData(val id: String, val name: String)
