package com.syrino.android.ui.components.drilldownselection

/** The rows a drilldown selection offers. */
class DrilldownSelectionModel(val items: List<DrilldownRendererData>)
