package app.callbacks.dispatch

import com.syrino.android.app.callbacks.*
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.data.models.people.*
import com.syrino.android.features.content.shared.data.*
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.features.profile.models.*
import com.syrino.android.testing.AppRule
import kotlinx.coroutines.CompletableDeferred
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SwitchConsumerTest {
    @get:Rule val app = AppRule()

    @Test
    fun kinds() {
        var got: Any? = null; val keep = MNConsumer<Any?> { got = it }; val ran = MNAction { got = 1 }
        val err = CommandError("x"); val page = ListData(listOf<Any?>(1), 1); val done = CompletableDeferred<Any>()
        val live = LiveSpacePresence(); val mp = MemberPresence(); val poll = DraftPoll().apply { originalPost.updateFromPostData(PostData(1, "")) }
        fun v() = DraftQuickPost().apply { pendingFileInfo = LocalFileInfo(null, "video/") }
        val vid = v(); val me = YourProfileFragmentModel(null); val bo = Person(2, "")
        val pl = PeopleExplorerLoader(5); val pd = PostDetail(3)
        fun c(t: Any?, p: Any?, k: Int, v: Any?, ok: () -> Boolean) { SwitchConsumer(t, p, k).accept(v); Assert.assertTrue("$k", ok()) }
        c(VideoSource(1, ""), keep, 0, err) { got == err }
        c(pl, CompletableDeferred<Any>(), 4, page) { pl.data.size == 1 }
        c(live, done, 5, listOf(1)) { live.items.size == 1 && done.isCompleted }
        c(mp, CompletableDeferred<Any>(), 6, page) { mp.items.size == 1 }
        c(vid, ran, 10, VideoAssetData()) { got == 1 && vid.hasUploadedVideoAsset && vid._isDirtyFlow.value }
        c(v(), keep, 11, err) { got == err && ShadowToast.getLatestToast() != null }
        c(poll, keep, 12, PostData(4, "")) { poll.originalPost.data == got }
        c(pd, ran, 14, page) { pd.defaultComments.size == 1 && got == 1 }
        c(keep, MNAction { got = 0 }, 13, false) { got == 0 }
        c(me, bo, 99, err) { (me.supplementalDataState as SupplementalDataState.Error).onRetry(); me.person == bo }
    }
}
