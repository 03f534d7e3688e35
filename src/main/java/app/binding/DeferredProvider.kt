/*
 * Returns a lazily computed value for whatever `source` holds, with `case` choosing both the type
 * `source` is cast to and the work done. Most cases bind a generated view binding to the
 * component's existing `rootView`. Others build an adapter, return a layout inflater, compute a
 * list of dates, wrap a dirty flag in a state flow, or run a side effect and return `Unit`. Each
 * call to `invoke` repeats the work, so nothing is cached between calls.
 */
package app.binding

import androidx.compose.foundation.text.input.clearText
import app.deeplink.DeferredAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentAttributionBinding
import com.syrino.android.databinding.ComponentAvatarHeaderBinding
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.databinding.ComponentDynamicTitleHeaderBinding
import com.syrino.android.databinding.ComponentItemPreviewCardBinding
import com.syrino.android.databinding.ComponentLinkEditBinding
import com.syrino.android.databinding.ComponentMemberListItemBinding
import com.syrino.android.databinding.ComponentMiniEventCardBinding
import com.syrino.android.databinding.ComponentProductListItemBinding
import com.syrino.android.databinding.ComponentProductListItemPriceBinding
import com.syrino.android.databinding.ComponentProgressBarBinding
import com.syrino.android.databinding.ComponentPromoCardBinding
import com.syrino.android.databinding.ComponentSplitContainerBinding
import com.syrino.android.databinding.ComponentSplitContainerVerticalBinding
import com.syrino.android.databinding.ComponentStackedAvatarBinding
import com.syrino.android.databinding.ComponentTagBinding
import com.syrino.android.databinding.ComponentVideoAttachmentBinding
import com.syrino.android.extensions.layoutInflater
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.content.shared.MiniEventCardComponent
import com.syrino.android.features.content.shared.ProductListItemComponent
import com.syrino.android.features.content.shared.ProductListItemPriceComponent
import com.syrino.android.features.content.shared.StackedAvatarComponent
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.components.StreakCalendarModel
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.VerticalSplitContainerComponent
import com.syrino.android.ui.components.containers.phasedcontainer.PhasedContainerComponent
import com.syrino.android.ui.components.headers.AvatarHeaderComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.search.SearchModel
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

/**
 * Lazily produces a value for [source], selected by [case].
 */
class DeferredProvider(
    val source: Any?,
    val case: Int,
) : () -> Any? {

    /**
     * If `source` is not the type that the case expects, or is null, the cast throws. Every branch
     * yields a value, so side-effect branches end with `Unit`.
     */
    override fun invoke(): Any? = when (case) {
        // The binding cases call `bind` on a view that already exists instead of inflating a new
        // one. Each call returns a fresh binding object over the same views.
        0 -> ComponentSplitContainerBinding.bind((source as HorizontalSplitContainerComponent).rootView)
        1 -> ComponentSplitContainerVerticalBinding.bind((source as VerticalSplitContainerComponent).rootView)
        2 -> {
            (source as DeferredAction).run()
            Unit
        }
        3 -> ComponentVideoAttachmentBinding.bind((source as VideoAttachmentComponent).rootView)
        4 -> ComponentContainerBinding.bind((source as PhasedContainerComponent).rootView)
        5 -> ComponentProgressBarBinding.bind((source as ProgressBarComponent).rootView)
        6 -> {
            // The current network id is read even when the fragment supplies its own `space_id`,
            // because it serves as the fallback value.
            val defaultSpaceId = Network.current().id
            val fragment = source as PeopleExplorerListFragment
            // Casting to `Number` accepts the argument whether it was stored as an Int or a Long;
            // for example, Int 42 becomes 42L. A value of any other type throws here.
            val spaceId = (fragment.getArgumentSafe("space_id", defaultSpaceId) as Number).toLong()
            ComponentAdapter.create(MBApplication.scope, PeopleExplorerLoader(spaceId), fragment.requireContext())
        }
        7 -> ComponentAvatarHeaderBinding.bind((source as AvatarHeaderComponent).rootView)
        8 -> ComponentDynamicTitleHeaderBinding.bind((source as DynamicTitleHeaderComponent).rootView)
        9 -> ComponentAttributionBinding.bind((source as AttributionComponent).rootView)
        10 -> ComponentItemPreviewCardBinding.bind((source as ItemPreviewCardComponent).rootView)
        11 -> ComponentPromoCardBinding.bind((source as LegacyPromoCardComponent).rootView)
        12 -> ComponentMemberListItemBinding.bind((source as MemberListComponent).rootView)
        13 -> ComponentMiniEventCardBinding.bind((source as MiniEventCardComponent).rootView)
        14 -> ComponentProductListItemBinding.bind((source as ProductListItemComponent).rootView)
        15 -> ComponentProductListItemPriceBinding.bind((source as ProductListItemPriceComponent).rootView)
        16 -> ComponentStackedAvatarBinding.bind((source as StackedAvatarComponent).rootView)
        // Unlike its neighbours, this case returns a layout inflater taken from the view, not a
        // binding.
        17 -> (source as PostCardComposite).rootView.layoutInflater
        18 -> ComponentTagBinding.bind((source as TagComponent).rootView)
        19 -> ComponentLinkEditBinding.bind((source as LinkEditComponent).rootView)
        20 -> {
            val calendar = source as StreakCalendarModel

            // The loop starts from the first week and steps back one week per pass.
            var weekStart = calendar.getEndOfWeek(calendar.startOf1stWeek)
            var weekEnd = calendar.getDayEndOfWeek(calendar.startOf1stWeek)
            // Entries are added newest first. If `weeksToDisplay` is zero or negative, the list
            // comes back empty.
            val weekEndsAndMonthEnds = mutableListOf<ZonedDateTime>()

            // Loop through weeks starting at the 1st week in the list
            for (i in 0 until calendar.weeksToDisplay) {
                // Add the date of each week
                weekEndsAndMonthEnds.add(weekEnd)

                // Add the last date of each month
                if (weekEnd.month != weekStart.month) {
                    // When `weekStart` and `weekEnd` fall in different months, the week crosses a
                    // month boundary, so the last day of `weekStart`'s month is added after the
                    // week's date. For example, with `weekStart` on 29 January and `weekEnd` on 4
                    // February, the list gains 4 February and then 31 January.
                    val endOfThisMonth = weekStart.with(TemporalAdjusters.lastDayOfMonth())
                    weekEndsAndMonthEnds.add(endOfThisMonth)
                }

                // The next `weekEnd` comes from the previous `weekEnd` minus one week. `weekStart`
                // is then derived from the new `weekEnd`, so both values always describe the same
                // week.
                weekEnd = calendar.getDayEndOfWeek(weekEnd.minusWeeks(1))
                weekStart = calendar.getEndOfWeek(weekEnd)
            }
            // The list holds between `weeksToDisplay` and twice that many dates, depending on how
            // many weeks cross a month boundary.
            weekEndsAndMonthEnds
        }
        // This captures `isDirty` once, at the time of the call. Later edits to the draft do not
        // update the flow by themselves.
        21 -> MutableStateFlow((source as BaseDraft).isDirty())
        22 -> {
            val model = source as YourProfileFragmentModel
            // A refresh happens only when a person is loaded; otherwise the call does nothing.
            model.person?.let { model.refreshPerson(it) }
            Unit
        }
        else -> {
            (source as SearchModel).textFieldState.clearText()
            Unit
        }
    }
}
