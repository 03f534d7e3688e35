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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatFragmentActionTest {
    @get:Rule val app = AppRule()

    @Test
    fun searchTerms() {
        val bar = SearchBarModel().apply { searchTerm = "an" }
        val member = ConversationMemberFragment().apply { search(bar) }
        assertEquals(List(4) { "an" }, listOf(
            member.chatStartMembers.searchTerm,
            SearchLocationFragment().apply { search(bar) }.locationLoader.searchTerm,
            InviteSpeakerFragment().apply { search(bar) }.searchMembers.searchTerm,
            LiveSpaceParticipantsFragment().apply { search(bar) }.liveSpaceModel.liveSpace.participantPresence.searchTerm,
        ))
        assertTrue(member.avatarBar.model.isGone)
    }

    @Test
    fun muteFromBackend() {
        app.startMainActivity()
        app.backend.put("/conversations/3", """{"id": 3, "title": "New", "muted": true}""")
        val detail = BaseConversationDetailFragment().apply { arguments = bundleOf("conversation" to Conversation(ConversationData(3, 3, "Old", null))) }
        detail.syncMute()
        waitFor("mute") { detail.conversation.isMuted }
        ChatFragmentAction(detail, TitleComponent(TitleModel("")), 1).run()
        waitFor("title") { detail.conversation.title == "New" }
        val listed = Conversation(ConversationData(3, 3, "", null))
        ConversationListFragment().toggleMute(listed)
        waitFor("list mute") { listed.isMuted }
    }

    @Test
    fun screensUpdate() {
        app.startMainActivity()
        var ran = 0
        val space = BaseSpaceFeedFragment().apply { retheme { ran++ } }
        val member = MemberFeedFragment().apply { rebuildEmptyState { ran++ } }
        val live = LiveBroadcastFragment().apply { clearContent { ran++ }; setUp(ChimeMeetingData("m")) }
        assertEquals(3, ran)
        assertEquals(Network.current(), space.titleComponent.model.themeContext)
        assertTrue(member.feedComponent.emptyState is TitleComponent)
        assertTrue(live.broadcastViewModel.isCameraInitialized && live.isLocalSpeaker)
        val loading = LiveBroadcastLoadingModel()
        live.becomeLocalSpeaker(loading)
        idle()
        assertTrue(loading.isGone)
        val send = ButtonGutterModel().apply { markBusy() }
        InviteSpeakerFragment().apply { selectedMembers.memberList += listOf(1L, 2L) }.onInvitesSent(send)
        assertEquals("Inviting 2 people" to false, ShadowToast.getTextOfLatestToast() to send.isBusy)
    }
}
