package com.syrino.android.ui.components

/** A plain view component's state. */
class ViewComponentModel
