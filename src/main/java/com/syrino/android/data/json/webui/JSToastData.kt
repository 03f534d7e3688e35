package com.syrino.android.data.json.webui

/** A toast that a web page asks the app to show: its text and its style ("error" or another). */
class JSToastData(val message: String, val type: String)
