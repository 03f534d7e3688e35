/*
 * Compares Compose Selectables by where they sit in a container, so a sort puts them in reading
 * order; the suppressed checks allow use of internal declarations such as Selectable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sorting

import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** Orders selectables as they read in the container: top to bottom, then left to right. */
internal class SelectableOrderFunction(private val container: LayoutCoordinates) : (Any?, Any?) -> Int {
    override fun invoke(a: Any?, b: Any?): Int {
        // Both arguments must be Selectables, or the cast throws ClassCastException.
        val pa = position(a as Selectable)
        val pb = position(b as Selectable)
        // Only exactly equal y counts as one row, so (10, 5) and (3, 5) order the second first.
        return if (pa.y == pb.y) compareValues(pa.x, pb.x) else compareValues(pa.y, pb.y)
    }

    /**
     * A selectable without layout coordinates counts as sitting at the container's origin.
     */
    private fun position(selectable: Selectable): Offset =
        selectable.getLayoutCoordinates()?.let { container.localPositionOf(it, Offset.Zero) } ?: Offset.Zero
}
