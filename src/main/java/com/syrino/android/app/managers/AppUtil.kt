package com.syrino.android.app.managers

import android.content.Intent
import android.net.Uri
import com.syrino.android.contexts.MBApplication

object AppUtil {
    @JvmStatic
    fun launchBrowser(url: String) {
        MBApplication.mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
