package com.syrino.android.features.live.components

/** A progress bar's value, 0 to 100. */
class ProgressComponent {
    val model = Model()

    class Model {
        var currentProgress = 0
    }
}
