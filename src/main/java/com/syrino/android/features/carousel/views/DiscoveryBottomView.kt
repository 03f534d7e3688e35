package com.syrino.android.features.carousel.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.callbacks.ClickDispatcher

/** The bottom of a discovery card; a tap goes to clickListener with the card's container. */
class DiscoveryBottomView(context: Context) : FrameLayout(context) {
    var clickListener: View.OnClickListener? = null
    val containerView: View = FrameLayout(context).also { addView(it) }

    init {
        // A tap on the bottom goes to ClickDispatcher kind 20.
        setOnClickListener(ClickDispatcher(this, 20))
    }
}
