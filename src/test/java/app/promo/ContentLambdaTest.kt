/*
 * Exercises ContentLambda, whose integer selector picks what the lambda does with its stored
 * value. With 0 it hands a composer bar model to a consumer; with 2 it emits streak calendar weeks
 * into a LazyRow. The preview card test checks text, strikethrough, alpha and clicks directly on
 * the card's text view.
 */
package app.promo

import android.graphics.Paint
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.ItemPreviewCardModel
import com.syrino.android.features.profile.components.StreakCalendarModel
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class ContentLambdaTest : AppTest() {
    @Test
    fun composerBarModelGoesToTheConsumer() {
        val model = ComposerBarModel()
        var got: ComposerBarModel? = null
        // With selector 0, invoking the lambda with null hands the stored model to the consumer.
        ContentLambda(MNConsumer<ComposerBarModel> { got = it }, model, 0)(null)
        assertSame(model, got)
    }

    @Test
    fun previewCardTextHtmlOrPlainStruckAndFaded() {
        var taps = 0
        for ((model, text) in listOf(
            ItemPreviewCardModel(contentHtmlText = "<b>Done</b> item", contentText = "plain", shouldStrikethrough = true, alphaFactor = 0.5f, onClickHandler = { taps++ }) to "Done item",
            ItemPreviewCardModel(contentText = "plain") to "plain",
        )) {
            val view = ItemPreviewCardComponent(RuntimeEnvironment.getApplication(), model).binding().contentTextview
            // When HTML text is given, it wins over contentText and its tags are stripped, leaving
            // "Done item".
            assertEquals(text, view.text.toString())
            // The strike-through paint flag is set only when the model asks for it.
            assertEquals(model.shouldStrikethrough, view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
            assertEquals(model.alphaFactor, view.alpha)
            // Only the first model has a click handler, so the two clicks add up to a single tap.
            view.performClick()
        }
        assertEquals(1, taps)
    }

    @Test
    fun streakCalendarShowsAWeekPerItemWithActiveDays() {
        val end = LocalDate.of(2026, 12, 13)
        // Two week starts at UTC midnight: the end date and the date one week earlier.
        val weeks = listOf(end, end.minusWeeks(1)).map { it.atStartOfDay(ZoneOffset.UTC) }
        // The one active date in the model is the day before the end date.
        val model = StreakCalendarModel(setOf(end.minusDays(1)))
        // Selector 2 emits the weeks into the LazyRow scope passed as this.
        val root = app.setComposeContent { LazyRow { ContentLambda(weeks, model, 2)(this) } }
        val days = root.allNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.single() }
        // Two weeks of seven days give 14 day cells, each with one content description.
        assertEquals(14, days.size)
        // Only the single active date is labelled "active".
        assertEquals(listOf("2026-12-12 active"), days.filter { it.endsWith("active") })
    }
}
