package com.syrino.android.ui.components.subcomponent.title

/** An icon at the side of a title header. */
class IconGutterModel(val icon: Int)
