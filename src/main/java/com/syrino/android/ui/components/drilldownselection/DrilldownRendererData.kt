package com.syrino.android.ui.components.drilldownselection

/** A row of a drill-down selection list. */
sealed class DrilldownRendererData {
    // A row that can be picked; value is what picking it selects.
    class RegularItem(val value: Any?) : DrilldownRendererData()
}
