package com.syrino.android.features.media.attachments.link

import com.syrino.android.app.analytics.legacy.LegacyAnalytics

/** A link to a plan, poll or space embedded in a post. */
class LinkAttachment(val url: String) {
    // Tells analytics the member opened the embedded link.
    fun sendReadEventForEmbeddedLink() = LegacyAnalytics.sendEvent("embedded_link", "read", "link", url)
}
