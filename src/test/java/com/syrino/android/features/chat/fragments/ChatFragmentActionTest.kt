/*
 * Checks a range of fragment and model behaviours reached from chat and related screens. These
 * include search terms passed to each screen's loader, mute and title syncing from the backend,
 * rebuild hooks, scrolling, comment and composer handling, closing dialogs and popping back
 * stacks, checklist fetching, container readiness, continuing past screening questions, meeting
 * results and a broadcast exit. Every test except the first starts the main activity and calls the
 * member directly. Most then flush the main looper with idle and compare several results in one
 * list or pair assertion.
 */
package com.syrino.android.features.chat.fragments

import androidx.core.os.bundleOf
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.feed.screens.*
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.testing.*
import com.syrino.android.ui.components.headers.*
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import org.junit.*
import org.junit.Assert.*
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.*
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.onboarding.external.screens.user.questions.*
import com.syrino.android.features.onboarding.external.strategy.ExternalNoOpStrategy
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.dialogs.BaseContainerDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.screens.PlaceholderFragment
import kotlinx.coroutines.MainScope
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

class ChatFragmentActionTest : AppTest() {
    @Test
    fun searchTerms() {
        // The same term, an, goes into four different screens through search(bar).
        val bar = SearchBarModel().apply { searchTerm = "an" }
        val member = ConversationMemberFragment().apply { search(bar) }
        assertEquals(List(4) { "an" }, listOf(
            member.chatStartMembers.searchTerm,
            SearchLocationFragment().apply { search(bar) }.locationLoader.searchTerm,
            InviteSpeakerFragment().apply { search(bar) }.searchMembers.searchTerm,
            LiveSpaceParticipantsFragment().apply { search(bar) }.liveSpaceModel.liveSpace.participantPresence.searchTerm,
        ))
        // Searching also hides the avatar bar of the member fragment.
        assertTrue(member.avatarBar.model.isGone)
    }

    @Test
    fun muteFromBackend() {
        app.startMainActivity()
        // The stub for conversation 3 carries a new title and muted set to true.
        app.backend.put("/conversations/3", """{"id": 3, "title": "New", "muted": true}""")
        val detail = BaseConversationDetailFragment().apply { arguments = bundleOf("conversation" to Conversation(ConversationData(3, 3, "Old", null))) }
        // syncMute fetches from the backend, and waitFor polls because the update arrives later.
        detail.syncMute()
        waitFor("mute") { detail.conversation.isMuted }
        // Kind 1 with an empty TitleComponent makes the detail take the title from the backend.
        ChatFragmentAction(detail, TitleComponent(TitleModel("")), 1).run()
        waitFor("title") { detail.conversation.title == "New" }
        val listed = Conversation(ConversationData(3, 3, "", null))
        // toggleMute on the list fragment ends with the listed conversation muted.
        ConversationListFragment().toggleMute(listed)
        waitFor("list mute") { listed.isMuted }
    }

    @Test
    fun screensUpdate() {
        app.startMainActivity()
        var ran = 0
        // Each of the three hooks takes a callback, and ran counts that all three called it.
        val space = BaseSpaceFeedFragment().apply { retheme { ran++ } }
        val member = MemberFeedFragment().apply { rebuildEmptyState { ran++ } }
        // The live fragment is shown and idled first so that its view exists before clearContent
        // and setUp.
        val live = LiveBroadcastFragment().apply { show(); idle(); clearContent { ran++ }; setUp(ChimeMeetingData("m")) }
        assertEquals(3, ran)
        assertEquals(Network.current(), space.titleComponent.model.themeContext)
        assertTrue(member.feedComponent.emptyState is TitleComponent)
        assertTrue(live.broadcastViewModel.isCameraInitialized && live.isLocalSpeaker)
        val loading = LiveBroadcastLoadingModel()
        // becomeLocalSpeaker hides the loading model once the looper is idle.
        live.becomeLocalSpeaker(loading)
        idle()
        assertTrue(loading.isGone)
        val send = ButtonGutterModel().apply { markBusy() }
        // With two selected members, the toast reads Inviting 2 people, and the send button's busy
        // flag is cleared.
        InviteSpeakerFragment().apply { selectedMembers.memberList += listOf(1L, 2L) }.onInvitesSent(send)
        assertEquals("Inviting 2 people" to false, ShadowToast.getTextOfLatestToast() to send.isBusy)
    }

    @Test
    fun legacyChatScrollsToItsFirstMessage() {
        val activity = app.startMainActivity()
        var scrolled: Pair<Int, Int>? = null
        val chat = LegacyBaseConversationDetailFragment().apply {
            // A one-item adapter on a MainScope, and the overridden layout manager records the
            // scroll request instead of scrolling.
            adapter = ComponentAdapter.create(MainScope(), SimpleIndexablePageableModel(listOf("x")), activity)
            layoutManager = object : LinearLayoutManager(activity) {
                override fun scrollToPositionWithOffset(position: Int, offset: Int) { scrolled = position to offset }
            }
        }
        // The IntRef carries offset 30, so the call should make one adapter change and scroll to
        // position 0 with that offset, giving 1 to (0 to 30).
        chat.scrollToFirstMessage(Ref.IntRef().apply { element = 30 })
        assertEquals(1 to (0 to 30), chat.adapter.changes to scrolled)
    }

    @Test
    fun postDetailRefreshesAndTakesCommentsAndTheirPages() {
        val activity = app.startMainActivity()
        var ran = 0
        // isCommentBusy starts as true, so the test can see that posting a comment clears it.
        val detail = PostDetailFragment().apply { refresh { ran++ }; isCommentBusy = true }
        val comment = Comment(8, UserData(1, "A", 7))
        detail.onCommentPosted(comment)
        var changed = 0
        // The observer is registered after the comment is posted, so changed counts only the later
        // notifications.
        detail.commentsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { changed++ } })
        val pager = CommentPagerComponent(activity).apply { (model as CommentPagerModel).isBusy = true }
        // onPageLoaded clears the pager's busy flag and sends one change notification.
        detail.commentsAdapter.onPageLoaded(pager)
        var dirty = 0
        val card = CommentComponent(activity).apply { model = CommentModel(comment).apply { onDirty = MNAction { dirty++ } } }
        detail.commentsAdapter.bindComment(card)
        // The action-bar handler marks the card model dirty and makes the comment the reply
        // target.
        card.model.onActionBarClickHandler!!.accept(comment)
        assertEquals(listOf(1, listOf(comment), false, false, 1, 1, comment),
            listOf(ran, detail.comments, detail.isCommentBusy, (pager.model as CommentPagerModel).isBusy, changed, dirty, detail.replyTarget))
    }

    @Test
    fun composerRefusesAVideoMessage() {
        app.startMainActivity()
        var dirty = 0
        val model = ComposerComponentModel().apply { onDirty = MNAction { dirty++ } }
        // With no assets, checkVideo shows no toast.
        model.checkVideo(PostFragment())
        assertNull(ShadowToast.getTextOfLatestToast())
        // After a video/mp4 asset is added, the second check shows the refusal toast, and dirty
        // reaches 2 over the two calls.
        model.draftPost.assets += LocalFileInfo(Uri.parse("file:///v.mp4"), "video/mp4")
        model.checkVideo(PostFragment())
        assertEquals("Video messages can't be sent yet." to 2, ShadowToast.getTextOfLatestToast() to dirty)
    }

    @Test
    fun dialogsCloseOrPopAndANewIntentJoinsTheArguments() {
        app.startMainActivity()
        var ran = 0
        val container = BaseContainerDialog().also { FragmentNavigator.showDialog(it) }
        val dialog = MBDialog().also { FragmentNavigator.showDialog(it) }
        idle()
        container.closeAndRun { ran++ }
        // Fragments tagged a, b and c are pushed onto the dialog's child back stack.
        for (tag in listOf("a", "b", "c")) dialog.childFragmentManager.beginTransaction().add(Fragment(), tag).addToBackStack(tag).commit()
        idle()
        // popTo uses the parentTag a of the given fragment and leaves one back-stack entry.
        dialog.popTo(MBFragment().apply { parentTag = "a" })
        idle()
        // onNewIntent merges the intent's extras into the fragment's arguments, so x reads 3.
        val fragment = MBFragment().apply { onNewIntent(Intent().putExtra("x", 3)) }
        // ran at 1 and isAdded false show that closeAndRun both ran the action and closed the
        // container.
        assertEquals(listOf(1, false, 1, 3), listOf(ran, container.isAdded, dialog.childFragmentManager.backStackEntryCount, fragment.requireArguments().getInt("x")))
    }

    @Test
    fun mainFetchesTheChecklistOnlyWhileItIsEmpty() {
        app.startMainActivity()
        app.backend.put("/welcome_checklist", """{"items": [{"id": 1, "type": "post"}]}""")
        waitFor("main") { FragmentNavigator.getMainFragment() != null }
        // The first fetch runs while the checklist is empty and loads one item.
        FragmentNavigator.getMainFragment()!!.fetchChecklistProgress()
        waitFor("checklist") { !Network.current().welcomeChecklist.isEmpty() }
        // The stub is swapped for an empty list, and the loaded checklist must survive the second
        // fetch.
        app.backend.put("/welcome_checklist", """{"items": []}""")
        FragmentNavigator.getMainFragment()!!.fetchChecklistProgress()
        // When no request is made there is nothing to poll for, so the test sleeps briefly and
        // idles before checking.
        Thread.sleep(300)
        idle()
        assertEquals(1, Network.current().welcomeChecklist.data!!.items.size)
    }

    @Test
    fun mainContainerTellsItIsReadyAndDropsItsPlaceholder() {
        app.startMainActivity()
        idle()
        var ready: Boolean? = null
        // checkReady is registered before the container is shown, and ready becomes true once it
        // is.
        MainContainerFragment.checkReady { ready = it }
        val container = MainContainerFragment().also { FragmentNavigator.showFragment(it) }
        idle()
        // showPlaceholder adds a PlaceholderFragment, and adding any other child with commitNow
        // removes it after idle.
        container.showPlaceholder()
        val placeholder = { container.childFragmentManager.fragments.any { it is PlaceholderFragment } }
        val shown = placeholder()
        container.childFragmentManager.beginTransaction().add(Fragment(), "real").commitNow()
        idle()
        assertEquals(listOf(true, true, false), listOf(ready, shown, placeholder()))
    }

    @Test
    fun screeningQuestionsRunTheActionAndGoForward() {
        app.startMainActivity()
        var ran = 0
        val paid = ExternalNoOpStrategy()
        val private = ExternalNoOpStrategy()
        // Both models run the continuation and leave their strategy's currentScreenType null, so
        // ran ends at 2.
        ExternalPaidScreeningQuestionsFragmentModel(paid, listOf()).continueWith { ran++ }
        ExternalPrivateScreeningQuestionsFragmentModel(private, listOf()).continueWith { ran++ }
        assertEquals(listOf(2, null, null), listOf(ran, paid.currentScreenType, private.currentScreenType))
    }

    @Test
    fun readyToGoHandsOnTheMeetingOrItsError() {
        app.startMainActivity()
        val dialog = ReadyToGoDialog()
        val meeting = ChimeMeetingData("m1")
        // The failure shows a toast, and the meeting created afterwards is still stored on the
        // dialog.
        dialog.onMeetingFailed(CommandError("Meeting failed"))
        dialog.onMeetingCreated(meeting)
        idle()
        assertEquals("Meeting failed" to meeting, ShadowToast.getTextOfLatestToast() to dialog.meeting)
    }

    @Test
    fun aBroadcastExitsToItsUrl() {
        app.startMainActivity()
        // The broadcast fragment is shown and idled before exitTo is called.
        val live = LiveBroadcastFragment().also { FragmentNavigator.showFragment(it) }
        idle()
        live.exitTo("https://example.org/x")
        idle()
        // exitTo takes the broadcast fragment off the top and starts a VIEW intent for the URL.
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(listOf(false, Intent.ACTION_VIEW, "https://example.org/x"), listOf(top() is LiveBroadcastFragment, intent.action, intent.dataString))
    }
}
