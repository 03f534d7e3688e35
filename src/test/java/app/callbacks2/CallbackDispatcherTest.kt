/*
 * Checks what a CallbackDispatcher built for a branch number forwards to its callback, using a
 * helper that records the forwarded value and returns it. Branches pass errors and uploaded assets
 * through unchanged, filter picked files by MIME type, reshape results into simpler values, wrap
 * an error in a DeepLinkResult, or build models such as a cached space or feed cards. Tests that
 * look at dialogs or the current user start the main activity first.
 */
package app.callbacks2

import android.net.Uri
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MaintenanceMessageData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.models.User
import com.syrino.android.features.ai.json.response.AiChatTextData
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.testing.AppTest
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CallbackDispatcherTest : AppTest() {
    private fun deliver(branch: Int, value: Any?): Any? {
        // Sentinel value, so a callback that never ran is visible as the string nothing.
        var got: Any? = "nothing"
        CallbackDispatcher(branch, { got = it }).accept(value)
        return got
    }

    @Test
    fun errorsAndUploadsAreForwardedAndLoadingCloses() {
        app.startMainActivity()
        val error = CommandError("offline")
        for (branch in listOf(0, 1, 6, 8, 10, 12, 14, 15)) {
            // A fresh loading dialog before each branch, though only branch 15 is checked for
            // closing it.
            LoadingDialog.showDark()
            assertSame(error, deliver(branch, error))
            if (branch >= 15) assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
        val asset = AssetData("https://files.test/a.png")
        // Branches 7 and 9 pass the uploaded asset through as the same instance.
        for (branch in listOf(7, 9)) assertSame(asset, deliver(branch, asset))
    }

    @Test
    fun pickedFileIsForwardedOnlyWhenAnImageExceptForBranch4() {
        val photo = LocalFileInfo(Uri.parse("content://a.jpg"), "image/jpeg")
        val pdf = LocalFileInfo(Uri.parse("content://a.pdf"), "application/pdf")
        assertSame(photo, deliver(2, MNOptional(photo)))
        // A non-image file on branch 2 is dropped: the callback never runs and the sentinel stays.
        assertEquals("nothing", deliver(2, MNOptional(pdf)))
        // Branch 4 forwards the file whatever its type.
        assertSame(pdf, deliver(4, MNOptional(pdf)))
    }

    @Test
    fun resultsAreReshapedForTheConsumer() {
        val list = ListData(listOf("a"))
        val conversation = ConversationData(9, 9, "Hi", null)
        // Each row pairs a branch and its input with the expected value: 11 parses the string true
        // into a Boolean, 17 and 23 pull out the message text, 24 turns an error into an empty
        // string, 18 passes the page on whole, 25 takes its items and 20 its first conversation.
        val table = listOf(
            11 to "true" to true,
            17 to AiChatTextData("Hello") to "Hello",
            23 to MaintenanceMessageData("Back soon") to "Back soon", 24 to CommandError("x") to "",
            18 to list to list, 25 to list to list.items,
            20 to ListData(listOf(conversation)) to conversation,
        )
        // assertEquals rather than assertSame, since several expected values are built by the
        // dispatcher.
        for ((input, expected) in table) assertEquals(expected, deliver(input.first, input.second))
        // With an empty list, branch 20 still forwards a ConversationData, with an empty title.
        assertEquals("", (deliver(20, ListData(emptyList<Any>())) as ConversationData).title)
    }

    @Test
    fun deepLinkEndpointErrorBecomesAFailedResult() {
        val error = CommandError("gone")
        // Branch 13 wraps the error in an unsuccessful DeepLinkResult that keeps the original
        // error instance.
        val result = deliver(13, error) as DeepLinkResult
        assertFalse(result.isSuccess)
        assertSame(error, result.originalError)
    }

    @Test
    fun flexSpaceSearchResultUpdatesTheMemberAndIsCached() {
        app.startMainActivity()
        // The moderator flag is set on the data before delivery.
        val data = FlexSpaceData(31, "Garden", true).apply { isModerator = true }
        // Branch 27 builds a space from the search result and caches that same object under id 31.
        val space = deliver(27, SearchResultData("flex_space", data))
        assertSame(space, Spaces.cached[31])
        // The current user becomes a member and a moderator of the space, following the data's
        // flags.
        assertTrue(31L in User.current().moderatedSpaceIds && 31L in User.current().memberSpaceIds)
        // The space is not added to the hosted spaces.
        assertFalse(31L in User.current().hostedSpaceIds)
    }

    @Test
    fun feedEntriesBecomeCardsInOrder() {
        val posts = listOf(PostData(1, "post"), PostData(2, "event"))
        for (branch in listOf(28, 29)) {
            // Branches 28 and 29 turn each feed entry into a PostCard, and comparing the posts in
            // order shows none is dropped or reordered.
            val cards = deliver(branch, ListData(posts.map { FeedData(it) })) as List<*>
            assertEquals(posts, cards.map { (it as PostCard).post })
        }
    }
}
