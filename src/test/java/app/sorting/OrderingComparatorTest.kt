/*
 * Checks OrderingComparator on text selectables and semantics nodes laid out in a two-line Compose
 * column, on plain pairs ordered by selector functions, and on media codec descriptions. The
 * file-level suppression lets the test reference declarations Kotlin would otherwise reject as not
 * visible. showTwoTexts records each element's LayoutCoordinates by key once laid out, and the
 * selectables read them lazily through lambdas after layout has filled the map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sorting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.MultiWidgetSelectionDelegate
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.E_2
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.q_2
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderingComparatorTest : AppTest() {
    private val coords = mutableMapOf<String, LayoutCoordinates>()
    private fun showTwoTexts() = app.setComposeContent {
        Column(Modifier.onGloballyPositioned { coords["column"] = it }) {
            listOf("top", "bottom").forEach { t -> BasicText(t, Modifier.onGloballyPositioned { coords[t] = it }) }
        }
    }

    @Test
    fun selectablesComeInReadingOrder() {
        showTwoTexts()
        // Built in reverse: "bottom" gets id 0 and "top" id 1, so reading order must give [1, 0].
        val selectables = listOf("bottom", "top").mapIndexed { i, t -> MultiWidgetSelectionDelegate(i.toLong(), { coords[t] }, { null }) }
        val sorted = selectables.sortedWith(OrderingComparator(SelectableOrderFunction(coords["column"]!!), 0))
        assertEquals(listOf(1L, 0L), sorted.map { it.selectableId })
    }

    @Test
    fun firstSelectorThatDiffersDecides() {
        val selectors = arrayOf<(Pair<Int, String>) -> Comparable<*>>({ it.first }, { it.second })
        // (1,"b") and (1,"a") tie on the first selector, so the second puts "a" first; both
        // precede (2,"a"), whose first value is larger.
        val sorted = listOf(2 to "a", 1 to "b", 1 to "a").sortedWith(OrderingComparator(selectors, 1))
        assertEquals(listOf(1 to "a", 1 to "b", 2 to "a"), sorted)
    }

    @Test
    fun semanticsNodesComeInReadingOrder() {
        // Reversed so the input starts with "bottom", and the comparator must restore top before
        // bottom.
        val nodes = showTwoTexts().allNodes().filter { SemanticsProperties.Text in it.config }.reversed()
        val sorted = nodes.sortedWith(OrderingComparator(E_2(), 2))
        assertEquals(listOf("top", "bottom"), sorted.map { it.config[SemanticsProperties.Text].single().text })
    }

    @Test
    fun higherCodecScoreComesFirst() {
        // The two booleans mark the codec hardware-accelerated and not software-only, or the
        // reverse, and the input lists the software codec first.
        fun codec(name: String, hardware: Boolean) = MediaCodecInfo.newInstance(name, "video/avc", "video/avc", null, hardware, !hardware, false, false, false)
        val sorted = listOf(codec("sw", false), codec("hw", true)).sortedWith(OrderingComparator(q_2(), 3))
        assertEquals(listOf("hw", "sw"), sorted.map { it.name })
    }
}
