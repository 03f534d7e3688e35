/*
 * Checks that fetching a flex space feed records the fetched card ids as last seen in
 * IndicatorsRepository and still passes the cards to the consumer. fetch runs one
 * FlexSpaceFeedImpl fetch into the received list and waits until something arrives. A failed fetch
 * forwards the error and leaves the indicator alone.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.features.FlexSpaceFeedImpl
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class FeedIndicatorConsumerTest : AppTest() {
    private val received = mutableListOf<Any?>()

    private fun fetch(spaceId: Long) {
        FlexSpaceFeedImpl(spaceId, FlexSpaceData(spaceId, "Garden", true)).fetch(MNConsumer { received += it })
        waitFor("the feed") { received.isNotEmpty() }
    }

    @Test
    fun fetchedCardsRecordTheFirstCappedIdsAsLastSeenAndPassOn() {
        // 25 posts with ids 1 to 25, more than the 20 ids stored as last seen.
        val items = (1..25).joinToString { """{"post": {"id": $it, "type": "text"}}""" }
        app.backend.put("/spaces/5/feed", """{"items": [$items]}""")
        fetch(5)
        // Only the first 20 ids are stored, as strings in feed order, while all 25 cards reach the
        // consumer.
        assertEquals((1..20).map { "$it" }, IndicatorsRepository.lastSeenFeedIds[5])
        assertEquals((1..25).map { "$it" }, (received.single() as List<*>).map { (it as FeedCard).id })
    }

    @Test
    fun aFailedFetchPassesTheErrorOnWithoutTouchingTheIndicator() {
        // Cleared first so an entry left by another test can't fail the absence check.
        IndicatorsRepository.lastSeenFeedIds.clear()
        // Space 6 has no feed on the backend, so this fetch fails.
        fetch(6)
        assert(received.single() is CommandError)
        assertFalse(6L in IndicatorsRepository.lastSeenFeedIds)
    }
}
