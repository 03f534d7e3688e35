package com.syrino.android.ui.compose.components.pulsar

import androidx.compose.ui.graphics.Color

/** How a pulsar looks: the colour of its rings. */
class PulsarStyle(val pulsarColor: Color)
