package com.syrino.android.app.component.fancyspinner

import com.syrino.android.app.component.spinner.SpinnerModel

/** The turning spinner's state; one class with SpinnerModel. */
typealias FancySpinnerModel = SpinnerModel
