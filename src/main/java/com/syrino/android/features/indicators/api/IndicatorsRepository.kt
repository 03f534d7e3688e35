package com.syrino.android.features.indicators.api

/** The unread indicators the drawer shows. */
object IndicatorsRepository
