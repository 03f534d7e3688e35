package com.syrino.android.ui.components

/** A button that leads to another screen; its state is in [model]. */
class NavigationButtonComponent(val model: NavigationButtonModel)
