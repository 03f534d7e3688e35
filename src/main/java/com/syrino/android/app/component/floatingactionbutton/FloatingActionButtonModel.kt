package com.syrino.android.app.component.floatingactionbutton

/** A floating action button's state. */
class FloatingActionButtonModel
