package com.syrino.android.app.analytics

import java.io.Serializable

/** Where an analytics event comes from; a screen is handed one in its arguments. */
class AnalyticsContext : Serializable
