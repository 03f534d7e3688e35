package com.syrino.android.ui.components.drilldownselection

/** A row of a drilldown selection list. */
sealed class DrilldownRendererData {
    class RegularItem(val title: String) : DrilldownRendererData()
}
