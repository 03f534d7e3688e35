package com.syrino.android.features.automations.data

import java.io.Serializable

/** What an automation sent to show on screen. */
class AutomationDialogTriggeredData(val message: String = "") : Serializable
