package com.syrino.android.features.profile.components

import app.binding.DeferredProvider
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/** A member's streak: the days they were active. */
class StreakCalendarModel(val activeDays: Set<LocalDate>) {
    // The calendar shows weeksToDisplay weeks (Sunday to Saturday), back from the one holding startOf1stWeek.
    var weeksToDisplay = 12
    var startOf1stWeek: ZonedDateTime = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))

    // The dates the calendar's columns end on, with the last day of each month a week runs into.
    val weekEndsAndMonthEnds by lazy { DeferredProvider(this, 20)() as List<*> }

    // The start of the last day of date's week.
    fun getEndOfWeek(date: ZonedDateTime): ZonedDateTime = date.truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))

    // The last moment of the last day of date's week.
    fun getDayEndOfWeek(date: ZonedDateTime): ZonedDateTime = getEndOfWeek(date).plusDays(1).minusNanos(1)
}
