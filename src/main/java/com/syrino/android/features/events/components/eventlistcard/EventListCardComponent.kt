package com.syrino.android.features.events.components.eventlistcard

import android.widget.ImageButton
import app.callbacks.ClickDispatcher
import com.syrino.android.contexts.MBApplication

/** An event card in a list; its button opens the more menu. */
class EventListCardComponent(val model: EventListCardModel) {
    val rootView = ImageButton(MBApplication.instance).apply { setImageResource(android.R.drawable.ic_menu_more); setOnClickListener(ClickDispatcher(this@EventListCardComponent, 26)) }
}
