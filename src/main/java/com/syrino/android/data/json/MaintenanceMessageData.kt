package com.syrino.android.data.json

/** The notice the backend gives while it is under maintenance. */
class MaintenanceMessageData(val message: String)
