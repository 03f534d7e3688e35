/*
 * Does one of three jobs chosen by kind: hands a composer-bar model to a consumer, fills a text
 * view from a preview-card model, or adds one lazy-list item per list element for a streak
 * calendar. What payload, extra and the invoke argument must be depends on kind, so a wrong
 * pairing throws ClassCastException at a cast. The result is always Unit.
 */
package app.promo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.ItemPreviewCardModel
import com.syrino.android.features.profile.components.StreakCalendarModel
import com.syrino.android.ui.views.CustomTextView

import listcallbacks.ListIndexLambda
import streakcalendar.StreakCalendarItemContent

class ContentLambda(
    val payload: Any, // MNConsumer<ComposerBarModel>, ItemPreviewCardModel, List
    val extra: Any,   // ComposerBarModel, ItemPreviewCardComponent, StreakCalendarModel
    val kind: Int     // 0, 1, else
) : (Any?) -> Any? {

    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> (payload as MNConsumer<ComposerBarModel>).accept(extra as ComposerBarModel)

            1 -> {
                val view = target as CustomTextView
                val model = payload as ItemPreviewCardModel
                // HTML text wins over plain text. When neither is present the view keeps its
                // current text, but strikethrough and alpha below are still applied.
                if (model.hasContentHtmlText()) {
                    val component = extra as ItemPreviewCardComponent
                    component.attachViewClickListener(component.binding().contentTextview)
                    view.setTextAsHtml(model.contentHtmlText)
                } else if (model.hasContentText()) {
                    view.setText(model.contentText)
                }
                view.toggleStrikethrough(model.shouldStrikethrough)
                view.alpha = model.alphaFactor
            }

            else -> {
                // Each index of the list becomes one lazy item. Keys come from ListIndexLambda
                // over the same list, and StreakCalendarItemContent gets the list and the model to
                // draw the item at each index.
                val list = payload as List<*>
                (target as LazyListScope).items(
                    count = list.size,
                    key = ListIndexLambda(list, 3),
                    itemContent = composableLambdaInstance(
                        -771252708,
                        true,
                        StreakCalendarItemContent(list, extra as StreakCalendarModel)
                    ).cast<@Composable LazyItemScope.(Int) -> Unit>()
                )
            }
        }
        return Unit
    }
}

// An unchecked cast: `as` to a function type checks the arity Kotlin sees first (2 for a composable lambda).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.cast() = this as T
