/*
 * Feeds SwitchCallbackConsumer a target, a second argument and a case number, calls accept with a
 * value, and checks what the target becomes. The first test walks many cases over a button,
 * callbacks, fragments, a video player, a view binding, the activity and a deep-link context,
 * using ran to count the supplied actions that run. The second test covers muting a conversation
 * and opening its menu. The third covers marking the greeting as opened and closing its popup.
 */
package com.syrino.android.features.chat.fragments

import android.view.View
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.InviteData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.video.players.ExoPlayerProxy
import com.syrino.android.features.media.video.players.PlayerRunnable
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import androidx.viewbinding.ViewBinding
import conversationactions.ConversationReadyAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SwitchCallbackConsumerTest : AppTest() {
    @Test
    fun modelsAndScreensTakeTheirNewState() {
        val activity = app.startMainActivity()
        // Every supplied action that runs adds one, and the test ends expecting four.
        var ran = 0
        val action = MNAction { ran++ }
        val button = ButtonModel("", MNConsumer {})
        // Case 5 with a null value sets the button's text, which is resolved with the activity as
        // the context.
        SwitchCallbackConsumer(button, action, 5).accept(null)
        assertEquals("Done", button.text!!.get(activity))
        var failure: CommandError? = null
        // In case 6 a false value reports a failure carrying the generic command error, compared
        // by message.
        SwitchCallbackConsumer({ ran++ }, { e: CommandError -> failure = e }, 6).accept(false)
        assertEquals(CommandError.genericError().message, failure!!.message)
        val post = PostFragment()
        SwitchCallbackConsumer(post, action, 10).accept(true)
        assertTrue(post.isDismissed)
        val player = ExoPlayerProxy()
        // Case 12 with a CommandError sets the player's status to 900.
        SwitchCallbackConsumer(player, PlayerRunnable(player) { ran++ }, 12).accept(CommandError("gone"))
        assertEquals(900, player.statusState)
        val auto = AutoComponentViewBinding()
        // ViewBinding has a single method, so the lambda supplies the root view.
        val binding = ViewBinding { View(activity) }
        SwitchCallbackConsumer(auto, { binding }, 15).accept(true)
        assertEquals(binding, auto.binding)
        // Case 18 queues the action on the navigator instead of running it.
        SwitchCallbackConsumer(activity, action, 18).accept(true)
        assertEquals(action, FragmentNavigator.pendingActions.last())
        val live = LiveBroadcastFragment()
        val conversation = Conversation(ConversationData(3, 3, "Live", null))
        // Case 25 hands the conversation to the live fragment and shows its chat.
        SwitchCallbackConsumer(live, ConversationReadyAction(live), 25).accept(conversation)
        assertEquals(conversation, live.conversation)
        assertTrue(live.isChatShown)
        val participants = LiveSpaceParticipantsFragment()
        val title = TitleModel("People")
        // Case 26 shows the search bar and hides the title's secondary right item.
        SwitchCallbackConsumer(participants, title, 26).accept(null)
        assertTrue((participants.searchBarComponent.model as SearchBarModel).isVisible && title.isSecondaryRightGone)
        val context = DeepLinkContext(0, emptyMap())
        // Case 29 stores the invite on the deep-link context, checked through its token.
        SwitchCallbackConsumer(context, action, 29).accept(InviteData("t1"))
        assertEquals("t1", context.inviteData!!.token)
        assertEquals(4, ran)
    }

    @Test
    fun conversationOptionsAndMenusReachTheBackend() {
        app.startMainActivity()
        app.backend.put("/conversations/8", """{"id": 8, "title": "Garden"}""")
        val conversation = Conversation(ConversationData(8, 8, "Garden", null).apply { type = "group" })
        // Case 0 with "MUTE" must change both the local flag and the backend record; waitFor
        // covers the asynchronous request.
        SwitchCallbackConsumer(conversation, ConversationListFragment(), 0).accept("MUTE")
        waitFor("muted") { conversation.isMuted }
        assertTrue(app.backend.get("/conversations/8")!!.asJsonObject["muted"].asBoolean)
        // An anonymous subclass of the base detail fragment is given the conversation argument,
        // and case 3 must then show a dialog, which ShadowDialog reports as the latest one.
        val detail = object : LegacyBaseConversationDetailFragment() {}
        detail.arguments = androidx.core.os.bundleOf("conversation" to conversation)
        SwitchCallbackConsumer(detail, ConversationMenuCallback(detail), 3).accept(null)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun greetingIsMarkedOpenedAndItsPopupCloses() {
        app.startMainActivity()
        val popup = androidx.fragment.app.DialogFragment()
        // The popup is shown and idled first, so it is added before the consumer runs, and the
        // final check shows that it was removed.
        FragmentNavigator.showDialog(popup)
        idle()
        SwitchCallbackConsumer(User.current(), greetingconsumers.GreetingAcceptor(popup), 22).accept(null)
        idle()
        assertTrue(User.current().isGreetingOpened && !popup.isAdded)
    }
}
