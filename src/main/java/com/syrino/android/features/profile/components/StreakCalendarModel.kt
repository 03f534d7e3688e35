package com.syrino.android.features.profile.components

import java.time.LocalDate

/** A member's streak: the days they were active. */
class StreakCalendarModel(val activeDays: Set<LocalDate>)
