/*
 * Draws one column of a streak calendar inside a lazy list. invoke takes the item index from the
 * list and forwards it, with the composer, into a stored composable lambda. That lambda reads the
 * week's end date from weekEnds and stacks seven day cells from oldest to newest. Each cell is
 * coloured and labelled by whether the model's activeDays holds that date.
 */
package streakcalendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.syrino.android.features.profile.components.StreakCalendarModel
import java.time.ZonedDateTime

/**
 * One column of the streak calendar: the seven days of the week that ends at weekEnds[index], filled
 * where the member was active. Written in the compose compiler's form of an item lambda.
 */
class StreakCalendarItemContent(
    val weekEnds: List<*>,
    val model: StreakCalendarModel,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    private val week: @Composable (Int) -> Unit = { index ->
        val end = (weekEnds[index] as ZonedDateTime).toLocalDate()
        Column {
            // Counting down from 6 to 0 puts the oldest day on top: for an end on day 14, the
            // cells run from day 8 to day 14.
            for (day in 6 downTo 0) {
                val date = end.minusDays(day.toLong())
                val active = date in model.activeDays
                Box(
                    Modifier.padding(2.dp).size(12.dp)
                        .background(if (active) Color(0xFF43A047) else Color(0xFFE0E0E0))
                        .semantics { contentDescription = if (active) "$date active" else "$date" }
                )
            }
        }
    }

    /**
     * The caller's changed flags are not passed on; the lambda always receives 0.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (week as ComposableLambda)(index, composer, 0)
    }
}
