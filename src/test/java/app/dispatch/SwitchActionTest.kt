package app.dispatch

import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator.getCurrentFragment
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.detail.comments.components.*
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import com.syrino.android.features.invite.adapters.models.Contact
import com.syrino.android.features.invite.screens.InviteContactsFragment
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.screens.*
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.testing.*
import com.syrino.android.ui.fragments.MBFragment
import debounce.DebouncerRunnable
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SwitchActionTest {
    @get:Rule val app = AppRule()
    private var ran = 0
    private val action = MNAction { ran++ }
    private val busy get() = ButtonModel().apply { markBusy() }

    @Test
    fun modelKindsChangeTheirModels() {
        app.startMainActivity()
        val about = AboutMeSuggestionFragment().apply { isBusy = true }; val b = busy
        val debouncer = MNDebouncer(100); var release: DebouncerRunnable? = null
        val bar = ProgressBarModel()
        val comment = CommentComponent(getApplication()).apply { model = CommentModel(CommentData(1, 0).apply { predictedCompletionTime = 1 }) }
        val invite = InviteContactsFragment(listOf(Contact("Ada", "555"), Contact("Bob", "777")))
        val space = FlexSpace(5)
        val table = listOf(
            { SwitchAction(about, b, 1).run() } to { !about.isBusy && !b.isBusy },
            { FlexSpacePusherEventListener(space, MainScope()).onEvent(UserJoinedSpaceEventData(5, 1)) } to { idle(); space.isMember },
            { SwitchAction(debouncer, { r: DebouncerRunnable -> release = r }, 13).run() } to { debouncer.locked.also { release!!.run() } && !debouncer.locked },
            { SwitchAction(debouncer, { ran++; Unit }, 14).run() } to { ran == 1 && !debouncer.locked },
            { SwitchAction(bar, comment, 15).run() } to { bar.progress == 100 },
            { invite.onSearchChanged(SearchBarModel().apply { searchTerm = "AD" }) } to { invite.inviteContactsListAdapter.itemCount == 1 },
        )
        table.forEachIndexed { i, (run, done) -> run(); assertTrue("row $i", done()) }
    }

    @Test
    fun requestKindsReachTheBackend() {
        app.startMainActivity()
        app.backend.put("/events/4/pass", """{"externalEventLink": ""}""")
        app.backend.put("/sessions", "{}")
        val toc = TableOfContentsFragment.createForSpace(FlexSpace(5).apply { isMember = true })
        SwitchAction(EventInfoComposite(EventPost(EventPassData(""), 4)), action, 0).run()
        toc.close()
        SwitchAction(object : SubscriptionHandler {}, busy, 10).run()
        waitFor("the requests") {
            listOf("/analytics/events", "/spaces/5/table_of_contents_seen").all { app.backend.get(it) != null } &&
                app.backend.get("/sessions") == null && toc.isSeen && ran == 1
        }
    }

    @Test
    fun screenKindsShowTheirScreen() {
        app.startMainActivity()
        val screens = List(2) { MBFragment() }
        fun strategy(i: Int) = object : BaseExternalStrategy({ screens[i] }) {}
        val space = FlexSpaceFragment.create(5).apply { show() }; val join = busy
        val categories = ExternalNetworkCategoryFragment().apply { show() }
        idle()
        assertTrue(categories.recyclerComponent.recycler.adapter!!.itemCount == 1)
        SwitchAction(space, join, 8).run()
        assertTrue(space.spaceHeader.model.isDirty && !join.isVisible && ShadowToast.getTextOfLatestToast() == "Done")
        SwitchAction(ExternalOnboardingFooterModel(), ExternalNetworkNameFragmentModel(strategy(0), object : SubscriptionHandler {}), 12).run()
        idle()
        assertTrue(getCurrentFragment() === screens[0])
        ExternalWalletConfirmationModel(strategy(1)).confirm(action)
        idle()
        assertTrue(ran == 1 && getCurrentFragment() === screens[1])
        SwitchAction(FlexSpace(5), action, 22).run()
        idle()
        assertTrue(ran == 2 && getCurrentFragment() is ExpiredSubscriptionPopup)
        val toc = TableOfContentsFragment.createForSpace(FlexSpace(6))
        app.backend.put("/spaces/6/table_of_contents", """{"items": [1, 2]}""")
        toc.showContents(null)
        waitFor("the contents") { toc.isContentShown && toc.contents.size == 2 }
    }
}
