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

    // The link without its "muat" query parameter (the member's sign-in token).
    @JvmStatic
    fun removeMuat(link: String): String {
        val uri = Uri.parse(link)
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) if (name != "muat") for (value in uri.getQueryParameters(name)) builder.appendQueryParameter(name, value)
        return builder.build().toString()
    }
}
