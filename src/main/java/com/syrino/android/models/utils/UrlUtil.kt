package com.syrino.android.models.utils

import android.content.Intent
import android.net.Uri
import com.syrino.android.contexts.MBApplication

object UrlUtil {
    // Opens the link in the app that handles it, such as the browser.
    @JvmStatic
    fun handleUrl(url: String) {
        MBApplication.mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
