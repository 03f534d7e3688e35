package com.syrino.android.features.live.components

import android.view.View
import app.deferred.DispatchedAction

/** Camera and microphone setup before a broadcast; [powerOffIcon] ends it. */
class LiveBroadcastMediaSetupComposite(val rootView: View) {
    val powerOffIcon by lazy(DispatchedAction(this, 20))
}
