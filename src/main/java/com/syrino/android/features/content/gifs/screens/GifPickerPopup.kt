package com.syrino.android.features.content.gifs.screens

import app.dispatch4.SwitchedLambda
import com.syrino.android.ui.fragments.MBFragment

/** The GIF picker; it reports its picks under the analytics context it was opened with. */
class GifPickerPopup : MBFragment() {
    val analyticsContext by lazy(SwitchedLambda(this, 1))
}
