package com.syrino.android.app.component.button.toggle

import android.widget.Button
import app.callbacks.ClickDispatcher
import com.syrino.android.contexts.MBApplication

/** A button that switches [toggleModel] on and off. */
class ToggleableButtonComponent(val toggleModel: ToggleModel) {
    val rootView = Button(MBApplication.instance).apply { setOnClickListener(ClickDispatcher(this@ToggleableButtonComponent, 15)) }
}
