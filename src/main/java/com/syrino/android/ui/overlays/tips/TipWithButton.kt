package com.syrino.android.ui.overlays.tips

import app.dispatch4.SwitchedLambda
import com.syrino.android.ui.fragments.MBFragment

/** A tip with a button; its arrow points up or down at what it explains. */
class TipWithButton : MBFragment() {
    val arrowFacingUp by lazy(SwitchedLambda(this, 14))
}
