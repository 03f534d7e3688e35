/*
 * Robolectric tests for three paths: loading the next page of nearby members, turning a sent
 * amount into upload progress through CommentCallback, and loading a comment's replies before
 * running an action. Network answers come from the test backend.
 */
package app.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.KalturaGrantData
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.members.screens.SpaceMembersListFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test

// Kind 0 (the quiz-attempt card) is tested through the coursework card in QuizAttemptLoaderTest.
class CommentCallbackTest : AppTest() {
    @Test
    fun theNextPageOfMembersNearYouIsAdded() {
        // The canned answer has two members, the size checked at the end.
        app.backend.put("/spaces/21/members/near-you", """{"items": [{"id": 2}, {"id": 3}]}""")
        val fragment = SpaceMembersListFragment.create(21)
        fragment.loadNextPage()
        // The page counter reaches 2 once the requested page has arrived.
        waitFor("the page") { fragment.pagination.page == 2 }
        assertEquals(2, fragment.pagination.members.size)
    }

    @Test
    fun uploadProgressIsTheShareOfTheFileSent() {
        val progress = mutableListOf<Any?>()
        val grant = Ref.ObjectRef<KalturaGrantData>().apply { element = KalturaGrantData(2000) }
        // With a grant of 2000 and 500 passed in, the consumer is expected to hear 25, a
        // percentage.
        CommentCallback(MNConsumer<Any?> { progress += it }, grant, 500, 2).accept(7)
        assertEquals(listOf(25), progress)
    }

    @Test
    fun repliesAreAddedUnderTheirCommentThenTheActionRuns() {
        app.backend.put("/posts/44/comments/5/children", """{"items": [{"id": 6}, {"id": 8}]}""")
        val detail = PostDetail(44)
        var loaded = 0
        detail.loadChildComments(5, MNAction { loaded++ })
        waitFor("the replies") { loaded == 1 }
        // Both replies are stored under comment id 5.
        assertEquals(2, detail.childComments[5L]!!.size)
    }
}
