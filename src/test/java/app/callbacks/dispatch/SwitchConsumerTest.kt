/*
 * Drives a three-argument SwitchConsumer, built from a target, a payload and a kind number,
 * through many kinds in one test and checks the effect of each on its target and payload. The
 * local helper row builds the consumer, accepts one value and then waits until a check holds,
 * since several kinds finish asynchronously. The shared got variable holds what the MNConsumer
 * keep received or, when the MNAction ran was run, the number 1. The deferreds done and pages are
 * completed by kinds that end a load. The last rows need the main activity and the fake backend,
 * so those start only after the earlier rows.
 */
package app.callbacks.dispatch

import com.syrino.android.app.callbacks.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.data.models.people.*
import com.syrino.android.features.content.posts.moving.fragments.*
import com.syrino.android.features.content.shared.data.*
import com.syrino.android.features.feed.cards.prompt.profile.segment.*
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.media.UploadCompleteAction
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.peopleexplorer.models.*
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.profile.models.*
import com.syrino.android.testing.*
import com.syrino.android.ui.components.recycler.*
import kotlinx.coroutines.CompletableDeferred
import org.junit.*
import org.robolectric.shadows.ShadowToast
import uploads.UploadResultConsumer

class SwitchConsumerTest : AppTest() {
    @Test
    fun kinds() {
        // got is shared by every row, and each check reads it right after its own row, before the
        // next row overwrites it.
        var got: Any? = null; val keep = MNConsumer<Any?> { got = it }; val ran = MNAction { got = 1 }; val err = CommandError("x"); val page = ListData(listOf(1)); val done = CompletableDeferred<Any>()
        // The kind is passed as the wait's label to tell the rows apart.
        fun row(target: Any?, payload: Any?, kind: Int, value: Any?, ok: () -> Boolean) { SwitchConsumer(target, payload, kind).accept(value); waitFor("$kind", ok) }
        // A draft whose pending file has a video/ MIME type, used by kinds 10 and 11.
        fun video() = DraftQuickPost().apply { pendingFileInfo = LocalFileInfo(null, "video/") }
        val found = MovePostFragmentModel.SearchResults(); val live = LiveSpacePresence(); val loader = PeopleExplorerLoader(5); val members = MemberPresence()
        val draft = video(); val post = PostDetail(3); val me = YourProfileFragmentModel(null); val poll = DraftPoll().apply { originalPost.updateFromPostData(PostData(1, "")) }
        // Kind 2 copies the page's items into the search results and also hands the page to the
        // payload consumer.
        row(found, keep, 2, page) { found.items == page.items && got == page }
        // Kind 5 takes a plain list rather than a ListData, adds it to the live presence and
        // completes the deferred.
        row(live, done, 5, listOf(1)) { live.items.size == 1 && done.isCompleted }
        row(loader, done, 4, page) { loader.data.size == 1 }
        row(members, done, 6, page) { members.items.size == 1 }
        // Kind 0 passes an error straight to the payload consumer.
        row(VideoSource(1, ""), keep, 0, err) { got == err }
        // Kind 14 stores the page as the post's default comments and then runs the action.
        row(post, ran, 14, page) { post.defaultComments.size == 1 && got == 1 }
        // Kind 11 on a video draft forwards the error and also shows a toast.
        row(video(), keep, 11, err) { got == err && ShadowToast.shownToastCount() > 0 }
        // Kind 10 marks the draft as having an uploaded video asset, sets it dirty and runs the
        // action.
        row(draft, ran, 10, VideoAssetData()) { got == 1 && draft.hasUploadedVideoAsset && draft.isDirtyFlow.value }
        // Kind 12 leaves the poll's original post holding the same data the payload consumer
        // received.
        row(poll, keep, 12, PostData(4, "")) { poll.originalPost.data == got }
        // Kind 13 runs the action given as payload when it accepts false.
        row(keep, ran, 13, false) { got == 1 }
        val suggested = SegmentSuggestedMembersDataSource(); val pages = CompletableDeferred<Any>()
        // Kind 3 adds the suggested members to the data source and completes the deferred.
        row(suggested, pages, 3, ListData(listOf(MemberData(2)))) { suggested.items.size == 1 && pages.isCompleted }
        val bar = ProgressBarModel()
        // Kind 8 fills the progress bar to 100 and hands the upload data to the result consumer.
        row(UploadCompleteAction(bar), UploadResultConsumer { got = it }, 8, KalturaUploadData("k")) { bar.progress == 100 && got is KalturaUploadData }
        // Kind 8 left the bar at 100, so without this reset the kind 9 check would pass on its
        // own.
        bar.setCurrentProgress(0)
        row(UploadCompleteAction(bar), keep, 9, err) { bar.progress == 100 && got == err }
        app.startMainActivity()
        app.backend.put("/posts/9", """{"id": 9}""")
        // Kind 1 with no value moves the post to the tag passed as payload, and the check reads
        // the backend record for a tag_id of 4.
        row(MovePostFragment.createForPost(PostCard(PostData(9, ""))), Tag(4, ""), 1, null) { app.backend.get("/posts/9")!!.asJsonObject["tag_id"]?.asInt == 4 }
        val list = PeopleExplorerListFragment().also { FragmentNavigator.showFragment(it); idle() }; val recycler = RecyclerComponent(RecyclerModel())
        // The adapter's loader records whether the recycler was refreshing when the load began and
        // then signals completion.
        list.adapter.loader = { done, _ -> got = recycler.isRecyclerRefreshing; done.run() }
        // Kind 7 reloads the list while the recycler shows its refreshing state and clears that
        // state once the load is done.
        row(recycler, list, 7, null) { got == true && !recycler.isRecyclerRefreshing }
        // Kind 99 on an error leaves the profile model in the Error state, and calling its onRetry
        // leads to a loaded person.
        row(me, Person(2, ""), 99, err) { (me.supplementalDataState as SupplementalDataState.Error).onRetry(); me.person != null }
    }
}
