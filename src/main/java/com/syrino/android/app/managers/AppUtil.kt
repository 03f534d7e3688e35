package com.syrino.android.app.managers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PostCard

object AppUtil {
    private fun share(context: Context, text: String) {
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    // Shares the card's link; without a card there is nothing to share.
    @JvmStatic
    fun launchShareCard(context: Context, card: PostCard?) {
        if (card != null) share(context, card.shareUrl)
    }

    // Shares the link of the occurrence of the event that the card shows.
    @JvmStatic
    fun launchShareEventInstanceCard(context: Context, card: EventCard) {
        share(context, "${card.shareUrl}?instance=${card.instanceIndex}")
    }

    @JvmStatic
    fun launchBrowser(url: String) {
        MBApplication.mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Takes the focus away from whatever view of the main screen holds it. */
    fun clearCurrentFocus() {
        MBApplication.mainActivity.currentFocus?.clearFocus()
    }
}
