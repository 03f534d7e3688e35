/*
 * Exercises SwitchingAction, which is built from a target, a payload and a numeric kind and then
 * invoked with no arguments. Each test checks what one or more kinds do to the target: passing the
 * payload on, navigating from the drawer, changing tab, header, dialog, chat or wallet state, or
 * starting activities. Helpers build a NavigationDrawerViewModel from the current user and network
 * and show a FlexSpaceFragment for space 5. Most tests start the main activity first, because the
 * effects land in its fragment stack or are read through its shadow. idle() and waitFor are used
 * where an effect is posted rather than immediate.
 */
package app.lambdas

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.BadgeData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ChatRemovedData
import com.syrino.android.data.json.chat.TypingEventData
import com.syrino.android.data.json.space.CustomLinkData
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.models.User
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.badges.components.models.BadgeListItemModel
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.ChatMessageReplyData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.drawer.components.quickcreate.QuickCreateItemType
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.drawer.pages.SideEffect
import com.syrino.android.features.feed.screens.BaseFeedFragment
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.gamification.screens.ReceivedGiftsFragment
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.features.members.screens.SpaceMembersListFragment
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.search.HighlightedHashtags
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScopeImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.walletconnect.Session

class SwitchingActionTest : AppTest() {
    /**
     * The current user and network are passed as providers, and the app-wide FlexSpace,
     * IndicatorsRepository and navigation bus are passed as they are, so any navigation the model
     * triggers goes through the application's bus.
     */
    private fun drawer() = NavigationDrawerViewModel({ User.current() }, { Network.current() }, FlexSpace, IndicatorsRepository, MBApplication.navigationBus)
    /**
     * Every test message comes from user 9 in network 7; kind 20 is expected to pull out that
     * sender id.
     */
    private fun message(id: Long) = ChatMessageData(id, UserData(9, "Ann", 7))
    /**
     * The main activity has to be running before the fragment is shown, and idle() lets its views
     * and models be built before tests read them.
     */
    private fun shownSpace(): FlexSpaceFragment {
        app.startMainActivity()
        return FlexSpaceFragment.create(5).apply { show(); idle() }
    }

    @Test
    fun lambdaKindsHandTheirPayloadToTheTarget() {
        val item = BadgeListItemModel(BadgeData(1, "b", ""))
        val view = android.view.View(org.robolectric.RuntimeEnvironment.getApplication())
        // Each triple is kind, payload and the value the consumer should get. Kinds 0, 3 and 11
        // pass the payload itself, kind 19 unwraps a RegularItem to its string, and kind 20 gives
        // the message's sender id 9 as a Long.
        for ((kind, payload, expected) in listOf(
            Triple(0, view, view), Triple(3, item, item), Triple(11, QuickCreateItemType.EVENT, QuickCreateItemType.EVENT),
            Triple(19, DrilldownRendererData.RegularItem("x"), "x"), Triple(20, message(1), 9L),
        )) {
            var got: Any? = null
            // The first constructor argument is the consumer, and the trailing () runs the action
            // once.
            SwitchingAction({ it: Any? -> got = it }, payload, kind)()
            assertEquals("kind $kind", expected, got)
        }
    }

    @Test
    fun drawerKindsOpenTheFeaturesScreen() {
        app.startMainActivity()
        val model = drawer()
        // Feature kinds 14, 16 and 17 open a FlexSpaceFragment and kind 18 a member list; each
        // kind waits until its screen is on top before the next kind runs.
        for ((kind, payload, screen) in listOf(
            Triple(14, Discovery(5), FlexSpaceFragment::class.java), Triple(16, Event(5), FlexSpaceFragment::class.java),
            Triple(17, Feed(5), FlexSpaceFragment::class.java), Triple(18, MemberList(5), SpaceMembersListFragment::class.java),
        )) {
            SwitchingAction(model, payload, kind)()
            waitFor("kind $kind") { screen.isInstance(top()) }
        }
        // Kind 0 given a FlexSpaceCollection opens the web screen for creating a space in
        // collection 3; here the kind is passed as a Long.
        SwitchingAction(model, FlexSpaceCollection(3), 0L)()
        waitFor("create space") { (top() as? WebUiFragment)?.path == "/collections/3/spaces/new" }
    }

    @Test
    fun drawerSideEffectKindsSetAndClearTheEffect() {
        app.startMainActivity()
        val model = drawer()
        // Kind 13 turns the custom link into a ShowCustomLink side effect. Kind 15 takes the model
        // as its payload, has a null target, and clears the effect.
        SwitchingAction(model, CustomLinkData("https://x"), 13)()
        assertEquals("https://x", (model.sideEffect.value as SideEffect.ShowCustomLink).url)
        SwitchingAction(null, model, 15)()
        assertNull(model.sideEffect.value)
    }

    @Test
    fun featureKindSelectsItsTabOrReselectsTheCurrentOne() {
        val fragment = shownSpace()
        val events = OwnableSpaceFeature("events")
        // Feed sits at index 0 and events at index 1, so choosing events should move the tab
        // layout to index 1.
        fragment.primarySpaceContext.features = listOf(Feature(OwnableSpaceFeature("feed")), Feature(events))
        var reselected = -1
        // Records the index that is reported when an already selected tab is chosen again.
        fragment.adapter.onReselected = MNConsumer { reselected = it }
        SwitchingAction(fragment, events, 4)()
        assertEquals(1, fragment.tabLayout.model.selectedTabIndex)
        // The second call targets the tab that is already selected, so it reaches onReselected
        // instead of changing the selection.
        SwitchingAction(fragment, events, 4)()
        assertEquals(1, reselected)
    }

    @Test
    fun liveSpaceKindPutsTheRoomInTheHeader() {
        val fragment = shownSpace()
        val live = LiveSpace(true)
        // Kind 5 stores this same LiveSpace instance on the header model and marks the model
        // dirty.
        SwitchingAction(fragment, live, 5)()
        assertSame(live, fragment.spaceHeader.model.liveSpace)
        assertTrue(fragment.spaceHeader.model.isDirty)
    }

    @Test
    fun signUpKindReadsTheInput() {
        val model = ExternalSignUpFragmentModel()
        // Kind 9 copies the field's text into inputValue and updates canContinue; the activity
        // only fills the payload slot.
        model.inputField.inputText.value = "a@b.c"
        SwitchingAction(model, app.startMainActivity(), 9)()
        assertEquals("a@b.c", model.inputValue)
        assertTrue(model.canContinue)
    }

    @Test
    fun galleryKindTellsTheListAnItemWentAndRedrawsTheLastOne() {
        app.startMainActivity()
        // One online live space is added before the component is built, so the gallery has an item
        // to remove.
        Network.current().onlineLiveSpaces.items += LiveSpace(true)
        val component = GlobalLiveGalleryComponent()
        val seen = mutableListOf<String>()
        component.componentAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(start: Int, count: Int) { seen += "removed $start" }
            override fun onItemRangeChanged(start: Int, count: Int) { seen += "changed $start" }
        })
        // Kind 26 with payload 1 should report a removal at position 1 and then a change at
        // position 0, in that order.
        SwitchingAction(component, 1, 26)()
        assertEquals(listOf("removed 1", "changed 0"), seen)
    }

    @Test
    fun dialogKindResetsTheFlagAndDismisses() {
        val activity = app.startMainActivity()
        val dialog = SmallDialog().apply { show(activity.supportFragmentManager, null) }
        idle()
        val open = mutableStateOf(true)
        // Kind 7 sets the state flag to false and dismisses the dialog behind the scope; idle()
        // lets the dismissal finish before isAdded is checked.
        SwitchingAction(SmallDialogScopeImpl(dialog), open, 7)()
        idle()
        assertFalse(open.value)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun approvedInviteRequestGoesOnWithOnboarding() {
        app.startMainActivity()
        // An anonymous strategy whose next screen is the web page /welcome, so the test can see
        // onboarding move on.
        val strategy = object : BaseExternalStrategy({ WebUiFragment.create("/welcome") }) {}
        // Kind 6 takes the invite request update as its target and the onboarding model as its
        // payload; the approved status should lead to the strategy's next screen.
        SwitchingAction(InviteRequestUpdateData("approved"), BaseExternalOnboardingComponentFragmentModel(strategy), 6)()
        idle()
        assertEquals("/welcome", (top() as WebUiFragment).path)
    }

    @Test
    fun giftsKindRefreshesAndClearsTheErrorFlag() {
        app.startMainActivity()
        // Stubbing an empty gift list lets the reload that kind 8 starts finish.
        app.backend.put("/users/1/received_gifts", "[]")
        val fragment = ReceivedGiftsFragment()
        // commitNow attaches the fragment synchronously, so it is already added when the action
        // runs.
        MBApplication.mainActivity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val threwError = mutableStateOf(false)
        // Kind 8 sets the flag to true at once, and the flag goes back to false only when the
        // reload completes, which is why true is checked first and false is waited for.
        SwitchingAction(fragment, threwError, 8)()
        assertTrue(threwError.value)
        waitFor("the gifts") { !threwError.value }
    }

    @Test
    fun hashtagsKindBuildsTheSpacesModel() {
        app.startMainActivity()
        // Kind 10 returns a value; cast to HighlightedHashtags, it should carry the space id 5 of
        // the hashtab's space.
        val model = SwitchingAction(GetHighlightedHashtagsUseCase(), HashtabModel(FlexSpace(5)), 10)() as HighlightedHashtags
        assertEquals(5L, model.spaceId)
    }

    @Test
    fun conversationKindsApplyRealtimeEvents() {
        // The conversation starts empty. The four kinds add message 1, add the reply message 2,
        // mark user 9 as typing and remove message 1, which leaves only message 2.
        val chat = Conversation(ConversationData(40, 40, "Chat", 0))
        SwitchingAction(chat, ChatMessagePayload(true, message(1)), 25)()
        // Kind 22 takes its arguments the other way round from the others: the reply data is the
        // target and the conversation is the payload.
        SwitchingAction(ChatMessageReplyData(message(2)), chat, 22)()
        SwitchingAction(chat, TypingEventData(9, true), 24)()
        SwitchingAction(chat, ChatRemovedData(1), 23)()
        assertEquals(listOf(2L), chat.messages.map { it.id })
        assertEquals(setOf(9L), chat.typingUserIds)
    }

    @Test
    fun walletKindIsBusyUntilTheHandlerIsDone() {
        var done: MNAction? = null
        // The handler keeps the completion action instead of running it, so the busy state can be
        // seen while the action is still pending.
        val composite = WalletsListComposite(WalletsListModel().apply { onAddWalletHandler = MNBiConsumer { _, action -> done = action } })
        SwitchingAction(composite, CreateWalletBody("0xab"), 21)()
        assertTrue(composite.addWalletButton.model.isBusy)
        // Running the stored action is what turns the busy state back off.
        done!!.run()
        assertFalse(composite.addWalletButton.model.isBusy)
    }

    @Test
    fun profileKindsSetTheEditorStateAndShowTheSuggestions() {
        app.startMainActivity()
        val model = ProfileEditFragmentModel()
        // Kind 2 fills userState with the current user, whose id is 1.
        SwitchingAction(model, mutableStateOf(ScrollTargetState(null)), 2)()
        assertEquals(1L, (model.userState as UserState.Success).user.id)
        // Kind 1 with a successful questions result stores the result and opens the suggestion
        // screen, which is on top after idle().
        SwitchingAction(model, SimpleResult.Success(AboutMeQuestions(listOf("Why?"))), 1)()
        idle()
        assertTrue(top() is AboutMeSuggestionFragment)
        assertTrue(model.aboutMeSuggestionResult != null)
    }

    @Test
    fun refreshKindEndsTheRefreshThenRuns() {
        val fragment = BaseFeedFragment().apply { isRefreshing = true }
        var ran = false
        // The action records whether refreshing was already off when it ran, so a true result
        // shows that kind 28 ends the refresh before running the action.
        SwitchingAction(fragment, MNAction { ran = !fragment.isRefreshing }, 28)()
        assertTrue(ran)
    }

    @Test
    fun walletSessionKindReportsTheError() {
        val error = IllegalStateException("gone")
        var got: Session.Status? = null
        // Kind 27 wraps the throwable in a Session.Status.Error for the callback; assertSame
        // checks that the very same instance arrives.
        SwitchingAction(object : Session.Callback { override fun onStatus(status: Session.Status) { got = status } }, error, 27)()
        assertSame(error, (got as Session.Status.Error).throwable)
    }

    @Test
    fun photoKindOpensTheLibrary() {
        val activity = app.startMainActivity()
        val dialog = SmallDialog().apply { show(activity.supportFragmentManager, null) }
        idle()
        // The constructor that takes only the scope and a trailing lambda is expected to start a
        // GET_CONTENT activity for result from the dialog's activity.
        SwitchingAction(SmallDialogScopeImpl(dialog)) {}()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
