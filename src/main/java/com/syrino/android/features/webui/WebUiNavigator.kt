package com.syrino.android.features.webui

import com.syrino.android.app.models.spaces.api.Network

/** Builds the pages of the network's web UI. */
class WebUiNavigator private constructor(private val base: String) {
    fun welcomeChecklist() = WebUiPage("$base/welcome_checklist")

    companion object {
        fun inNetwork() = WebUiNavigator("/networks/${Network.current().id}")
    }
}
