package com.syrino.android.ui.compose.components.pulsar

import androidx.compose.ui.unit.Dp

/** One ring of a pulsar at a moment: its radius and how opaque it is. */
data class PulsarState(val radius: Dp, val alpha: Float)
