package com.syrino.android.data.json.webui

import com.google.gson.JsonElement

/** How a web page hands back to the app: back, forward to a deep link, or back with a result. */
class JSReturnToAppData(val link: String?, val data: JsonElement?) {
    val isEmpty get() = link == null && data == null
    val isLink get() = link != null
    val isData get() = data != null

    fun asLink() = link!!

    fun asDataJson() = data.toString()
}
