package com.syrino.android.features.carousel.adapters

import android.widget.TextView
import app.callbacks.ClickDispatcher
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.carousel.data.BaseDiscovery

/** The members of a discovery carousel; the more view goes to the discovery's more link. */
class DiscoveryMembersAdapter(val discovery: BaseDiscovery) {
    val moreView = TextView(MBApplication.instance).apply { setText(R.string.view_all); setOnClickListener(ClickDispatcher(this@DiscoveryMembersAdapter, 16)) }
}
