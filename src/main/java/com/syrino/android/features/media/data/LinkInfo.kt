package com.syrino.android.features.media.data

/** The preview of a link in a post or message. */
class LinkInfo(val url: String) {
    // A link to a hashtag's page in the app.
    val isHashtagDeeplink get() = url.contains("/hashtags/")
}
