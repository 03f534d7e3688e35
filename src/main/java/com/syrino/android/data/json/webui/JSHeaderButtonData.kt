package com.syrino.android.data.json.webui

import com.syrino.android.contexts.MBApplication

/** A web page's change to its header's right button: new text, or a new icon by drawable name. */
class JSHeaderButtonData(val text: String?, val icon: String?) {
    fun hasTextUpdate() = text != null

    fun hasIconUpdate() = icon != null

    fun getIconResource() = MBApplication.instance.resources.getIdentifier(icon, "drawable", MBApplication.instance.packageName)
}
