/*
 * Kinds of entity that points can come from; POST is the only one.
 */
package com.syrino.android.features.gamification.data.enums

enum class GamificationEntityType { POST }
