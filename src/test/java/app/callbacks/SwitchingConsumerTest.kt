/*
 * Checks what a SwitchingConsumer built for one kind number hands to its callback when it accepts
 * a value. Every test goes through deliver, which builds a consumer for one kind with a callback
 * that records the forwarded value, feeds it one value and returns what was recorded. The kinds
 * shown pass values through, unwrap a ListData into its items, turn errors into empty lists or
 * false, build feed cards or a bug attachment, or also update a dialog or SearchResults.
 */
package app.callbacks

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.features.debug.bugreporter.data.BugAttachment
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.search.SearchResults
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SwitchingConsumerTest : AppTest() {
    private fun deliver(kind: Int, value: Any?): Any? {
        // Starts as a sentinel string so a callback that never ran can be told apart from one that
        // forwarded null.
        var got: Any? = "nothing"
        SwitchingConsumer(kind, { got = it }).accept(value)
        return got
    }

    @Test
    fun kindsForwardTheValueItsItemsOrAnEmptyListOnError() {
        val error = CommandError("offline")
        val bundle = BundleData(3)
        val list = ListData(listOf("a", "b"))
        // Kinds 10, 11, 12, 13 and 17 pass a CommandError through as the same instance.
        for (kind in listOf(10, 11, 12, 13, 17)) assertSame(error, deliver(kind, error))
        assertSame(bundle, deliver(28, bundle))
        assertSame(list.items, deliver(15, list.items))
        // Kind 2 unwraps a ListData and forwards its own items list, while kind 15 above passes an
        // already unwrapped list through untouched.
        assertSame(list.items, deliver(2, list))
        // For kinds 3, 5, 7 and 27 the error never reaches the callback, which gets an empty list
        // instead.
        for (kind in listOf(3, 5, 7, 27)) assertEquals(emptyList<Any>(), deliver(kind, error))
    }

    @Test
    fun savedPostOrEventBecomesAStoredCard() {
        for ((kind, data) in listOf(8 to EventData(41), 9 to PostData(42, "post"))) {
            val card = deliver(kind, data) as PostCard
            assertSame(data, card.post)
            // Besides being returned, the card is registered in Feed.cards under its own id, and
            // the lookup gives back a card wrapping the same data.
            assertSame(data, (Feed.cards[card.id] as PostCard).post)
        }
    }

    @Test
    fun dbLogsBecomeATextAttachment() {
        // Kind 16 wraps the received text in an attachment named DB_Logs.txt whose bytes are that
        // text.
        val file = deliver(16, "log line") as BugAttachment
        assertEquals("DB_Logs.txt", file.fileName)
        assertEquals("log line", String(file.bytes))
    }

    @Test
    fun errorShowsADialogAndForwardsFalse() {
        // The error dialog needs a running main activity to attach to.
        app.startMainActivity()
        // Kind 23 turns the error into false for the callback and shows its message in a dialog,
        // and idle lets the posted dialog appear before its text is read.
        assertEquals(false, deliver(23, CommandError("No access")))
        idle()
        assertEquals("No access", dialogText())
    }

    @Test
    fun searchResultsAreKeptAndAFailedSearchClearsThem() {
        // Kind 24 forwards the page's items and also stores them in SearchResults.items.
        assertEquals(listOf("x"), deliver(24, ListData(listOf("x"))))
        assertEquals(listOf("x"), SearchResults.items)
        // Kind 25 forwards an empty list on error and empties the stored results, as the next
        // assertion shows.
        assertEquals(emptyList<Any>(), deliver(25, CommandError("down")))
        assertEquals(emptyList<Any?>(), SearchResults.items)
    }
}
