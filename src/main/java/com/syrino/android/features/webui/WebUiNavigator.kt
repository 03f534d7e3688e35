package com.syrino.android.features.webui

import android.net.Uri
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.models.Event
import com.syrino.android.features.feed.models.EventCard

/** Builds the pages of the web UI: in a space or the network, which page, with which query parameters. */
class WebUiNavigator private constructor(private var base: String) {
    private val query = mutableMapOf<String, String>()

    // The page's path on the backend, with its query.
    val path: String
        get() = Uri.parse(base).buildUpon().apply { query.forEach { (name, value) -> appendQueryParameter(name, value) } }.build().toString()

    fun editArticle(postId: Long) = apply { base += "/posts/$postId/edit" }

    fun withQueryParameters(parameters: Map<String, String>) = apply { query += parameters }

    // A page of the space or network's own (title is not shown).
    fun custom(title: String, url: String) = WebUiPage(url)

    fun manageZoom() = WebUiPage("$base/zoom")

    fun welcomeChecklist() = WebUiPage("$base/welcome_checklist")

    fun eventSettings(event: Event) = WebUiPage("$base/events/${event.id}/settings")

    fun eventInstanceSettings(event: Event) = WebUiPage("$base/events/${event.id}/instances/${event.instanceIndex}/settings")

    fun editEvent(card: EventCard) = WebUiPage("$base/events/${card.event.id}/edit")

    fun editEventInstance(card: EventCard) = WebUiPage("$base/events/${card.event.id}/instances/${card.event.instanceIndex}/edit")

    companion object {
        @JvmStatic
        fun inSpace(space: OwnableSpace) = WebUiNavigator("/web/spaces/${space.id}")

        fun inNetwork() = WebUiNavigator("/networks/${Network.current().id}")

        // An outside page shown in the app's web view; title is not shown.
        @JvmStatic
        fun externalWithNetworkTheme(title: MNString, url: String) = WebUiFragment().apply { withUrl(url) }
    }

    fun settingsBillingUpgrade() = WebUiPage("$base/settings/billing/upgrade")
}
