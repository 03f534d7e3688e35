package com.syrino.android.features.live.components

import android.view.View
import app.deferred.DispatchedAction

/** Asks for the permissions a broadcast needs. */
class PermissionsRequestComposite(val rootView: View) {
    val inflater by lazy(DispatchedAction(this, 21))
}
