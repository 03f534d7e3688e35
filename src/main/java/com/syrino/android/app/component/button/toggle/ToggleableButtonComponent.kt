package com.syrino.android.app.component.button.toggle

/** A button that switches [toggleModel] on and off. */
class ToggleableButtonComponent(val toggleModel: ToggleModel)
