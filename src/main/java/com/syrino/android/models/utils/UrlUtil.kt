package com.syrino.android.models.utils

import android.content.Intent
import android.net.Uri
import com.syrino.android.contexts.MBApplication
import com.syrino.android.app.callbacks.MNConsumer

object UrlUtil {
    // Opens the link in the app that handles it, such as the browser.
    @JvmStatic
    fun handleUrl(url: String) {
        MBApplication.mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // Opens the link; onHandled hears whether it was. inApp and isDeepLink say where it came from.
    @JvmStatic
    fun handleUrl(url: String, inApp: Boolean, isDeepLink: Boolean, onHandled: MNConsumer<Any?>) {
        handleUrl(url)
        onHandled.accept(true)
    }

    @JvmStatic
    fun isHttpLink(link: String) = link.startsWith("http://") || link.startsWith("https://")
}
