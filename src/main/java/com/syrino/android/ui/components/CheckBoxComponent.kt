package com.syrino.android.ui.components

/** A checkbox row built from its model. */
class CheckBoxComponent(val model: CheckBoxModel)
