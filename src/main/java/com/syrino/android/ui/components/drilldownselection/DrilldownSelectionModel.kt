package com.syrino.android.ui.components.drilldownselection

import androidx.compose.runtime.mutableStateListOf

/** The rows a drilldown selection offers. */
class DrilldownSelectionModel(val items: List<DrilldownRendererData>) {
    val selectedItems = mutableStateListOf<DrilldownRendererData>()
}
