package com.syrino.android.ui.components

import android.view.View

/** A plain view used as a screen's component. */
class ViewComponent(val wrappedView: View)
