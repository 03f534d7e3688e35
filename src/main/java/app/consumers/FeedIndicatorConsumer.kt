/*
 * Handles a feed fetch result by selector. Selector 0 stores the leading card IDs as last seen for
 * the feed's parent, then hands the cards on. Any other selector logs a warning naming the flex
 * space and hands the CommandError on.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.features.FlexSpaceFeedImpl
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.indicators.api.IndicatorsRepository
import java.io.Serializable
import timber.log.Timber

class FeedIndicatorConsumer(
  val feed: FlexSpaceFeedImpl,
  val consumer: MNConsumer<Any?>,
  val selector: Int
) : MNConsumer<Any?>, Serializable {

  override fun acceptThrows(value: Any?) {
    when (selector) {
      0 -> {
        val cards = value as List<FeedCard>
        // Only the first cards, up to the configured cap, count as last seen
        val lastSeenFeedIds = cards.take(AppConfig.lastSeenFeedIdsCap).map { it.id }
        IndicatorsRepository.updateFeedIndicator(feed.parentId, lastSeenFeedIds = lastSeenFeedIds)
        consumer.accept(cards)
      }
      else -> {
        val error = value as CommandError
        // Requires feed.data to be FlexSpaceData, or this cast throws before the error is
        // forwarded.
        val name = (feed.data as FlexSpaceData).name
        Timber.w("Failed to fetch top feed IDs for '$name' (ID: ${feed.parentId})")
        consumer.accept(error)
      }
    }
  }

}
