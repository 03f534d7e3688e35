package com.syrino.android.features.bottomtabs.views

import android.content.Context
import android.widget.FrameLayout

/** The view drawn in a bottom navigation tab. */
class BottomTabView(context: Context) : FrameLayout(context)
