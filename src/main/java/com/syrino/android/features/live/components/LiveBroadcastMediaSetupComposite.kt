package com.syrino.android.features.live.components

import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.ui.components.LegacyTextComponent
import com.syrino.android.ui.components.RowComponent
import com.syrino.android.ui.components.ViewComponent

/** Camera and microphone setup before a broadcast; [powerOffIcon] ends it. */
class LiveBroadcastMediaSetupComposite(val rootView: View) {
    val powerOffIcon by lazy(DispatchedAction(this, 20))
    val labelComponent = LegacyTextComponent()
    val rowComponent = RowComponent()
    // Shown at the end of the row once the media is set up.
    val trailingComponent = lazy { ViewComponent(View(rootView.context)) }

    // The microphone level.
    val progressComponent = ProgressComponent()
}
