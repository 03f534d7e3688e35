package com.syrino.android.app.component.fancyspinner

/** A turning spinner; its state is in [model]. */
class FancySpinnerComponent(val model: FancySpinnerModel)
