package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.features.FlexSpaceFeedImpl
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.indicators.api.IndicatorsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedIndicatorConsumerTest {
    private val feed = FlexSpaceFeedImpl(5, FlexSpaceData(5, "Garden", true))
    private val received = mutableListOf<Any?>()

    @Test
    fun cardsRecordTheFirstCappedIdsAsLastSeenAndPassOn() {
        val cards = (1..25).map { FeedCard("c$it") }
        FeedIndicatorConsumer(feed, MNConsumer { received += it }, 0).accept(cards)
        assertEquals((1..20).map { "c$it" }, IndicatorsRepository.lastSeenFeedIds[5])
        assertEquals(listOf(cards), received)
    }

    @Test
    fun anErrorIsPassedOnWithoutTouchingTheIndicator() {
        IndicatorsRepository.lastSeenFeedIds.clear()
        val error = CommandError("down")
        FeedIndicatorConsumer(feed, MNConsumer { received += it }, 1).accept(error)
        assertEquals(listOf(error), received)
        assertFalse(5L in IndicatorsRepository.lastSeenFeedIds)
    }
}
