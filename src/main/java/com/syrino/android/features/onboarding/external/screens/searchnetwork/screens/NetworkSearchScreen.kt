/*
 * Lists the regular drilldown items as evenly spaced, tappable text rows, and each tap reports its
 * item to the caller.
 */
package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel

// Space between the rows, in dp.
@JvmField
val spacing = 8f

/** The networks found; a tap on one selects it. */
@Composable
fun NetworkSearchScreen(model: DrilldownSelectionModel, onSelect: (DrilldownRendererData.RegularItem) -> Unit) {
    // spacedBy puts gaps only between rows: three rows get two 8 dp gaps, 16 dp in all.
    Column(verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        // Other DrilldownRendererData kinds are dropped, so they never show and never reach
        // onSelect.
        model.items.filterIsInstance<DrilldownRendererData.RegularItem>().forEach { RegularItemRow(it, onSelect) }
    }
}

@Composable
fun RegularItemRow(item: DrilldownRendererData.RegularItem, onClick: (DrilldownRendererData.RegularItem) -> Unit) {
    // The whole text is the tap target, and a tap hands back the item itself.
    BasicText(item.value.toString(), Modifier.clickable { onClick(item) })
}
