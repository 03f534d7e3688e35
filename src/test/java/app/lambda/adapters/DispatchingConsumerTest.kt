/*
 * Tests DispatchingConsumer, which pairs a target object with a kind number and, on accept, does
 * that kind's work with the target and the argument. The cases are grouped by outcome: direct
 * state changes on models, screens opening or closing in the main activity, and values handed on
 * to callbacks. The on helper accepts and then polls with waitFor, so asynchronous work can finish
 * before the check.
 */
package app.lambda.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions2.ActionDispatcher
import app.contacts.ContactListConsumer
import app.dispatch.PopupLaunchCallback
import app.spaces.FlexSpaceUpdateAction
import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.viewpager.ViewPagerTabLayoutDriver
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.*
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.data.json.chat.*
import com.syrino.android.data.models.*
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.chat.component.detail.message.*
import com.syrino.android.features.chat.fragments.*
import com.syrino.android.features.detail.comments.components.*
import com.syrino.android.features.events.screens.*
import com.syrino.android.features.feed.components.FeedComponent
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.screens.*
import com.syrino.android.features.invite.screens.WelcomeFragment
import com.syrino.android.features.live.components.*
import com.syrino.android.features.live.models.*
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordSendingFragment
import com.syrino.android.features.onboarding.external.strategy.ExternalNoOpStrategy
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.*
import com.syrino.android.testing.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.screens.*
import org.junit.*
import org.junit.Assert.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DispatchingConsumerTest : AppTest() {
    @Test
    fun contactsKeepOneAPhoneNumberByName() {
        val target = ContactListConsumer()
        // Kind 4 treats Zoe's "555 1234" and Al's "5551234" as one number and keeps Zoe, the
        // first. The result is expected in name order, Bo then Zoe.
        DispatchingConsumer(target, 4).accept(listOf(ContactBody("Zoe", "555 1234"), ContactBody("Al", "5551234"), ContactBody("Bo", "1")))
        assertEquals(listOf("Bo", "Zoe"), target.contacts.map { it.name })
    }

    @Test
    fun modelsTakeTheirNewState() {
        val activity = app.startMainActivity()
        // The gallery gets a container view before kind 9 collapses it.
        val gallery = GlobalLiveGalleryComponent().apply { containerView = View(activity) }
        DispatchingConsumer(gallery, 9).accept(true)
        assertTrue(gallery.model.isCollapsed)
        val setup = LiveBroadcastMediaSetupComposite(View(activity))
        // Kind 11 takes a Double and stores it as a whole number, so 42.9 becomes 42.
        DispatchingConsumer(setup, 11).accept(42.9)
        assertEquals(42, setup.progressComponent.model.currentProgress)
        // A footer model is attached first because kind 13 enables its Next button.
        val fragment = ExternalSelectWalletFragment(ExternalNoOpStrategy()).apply { viewModel.footerModel = ExternalOnboardingFooterModel() }
        val wallet = Wallet(7)
        // Kind 13 also stores the wallet in the shared ExternalOnboarding credentials.
        DispatchingConsumer(fragment, 13).accept(wallet)
        assertEquals(wallet, ExternalOnboarding.userCredentials.selectedWallet)
        assertTrue(fragment.viewModel.footerModel!!.isNextButtonEnabled)
        val pager = CommentPagerComponent(activity).apply { (model as CommentPagerModel).isBusy = true }
        // An error on kind 18 clears the pager's busy flag.
        DispatchingConsumer(pager, 18).accept(CommandError("No comments"))
        assertFalse((pager.model as CommentPagerModel).isBusy)
        val container = ContainerComponent().apply { (model as ContainerModel).show() }
        // Kind 26 hides a container that was shown above.
        DispatchingConsumer(container, 26).accept(null)
        assertFalse((container.model as ContainerModel).isVisible)
        val spaces = GlobalLiveSpaces()
        // Kind 29 takes a list, and the two strings give the spaces a size of 2.
        DispatchingConsumer(spaces, 29).accept(listOf("a", "b"))
        assertEquals(2, spaces.size)
        // Kind 19 on a Tag is expected to show a dialog.
        DispatchingConsumer(Tag(1, "Garden"), 19).accept(null)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun on(target: Any, kind: Int, arg: Any? = null, done: () -> Boolean) {
        DispatchingConsumer(target, kind).accept(arg)
        waitFor("kind $kind", done)
    }

    /**
     * A member function wins over the wildcard-imported helpers, so top here reads the last
     * fragment in the main activity's support fragment manager.
     */
    private fun top() = MBApplication.mainActivity.supportFragmentManager.fragments.last()

    @Test
    fun screenKindsOpenOrClose() {
        val activity = app.startMainActivity()
        app.backend.put("/posts/5", """{"id": 5, "type": "text"}""")
        // Kind 0 shows the error's message, so dialogText reads "F".
        on(ExternalForgotPasswordSendingFragment(ExternalNoOpStrategy()), 0, CommandError("F")) { dialogText() == "F" }
        on(ChatThumbnailComponent(activity).apply { model = ChatThumbnailModel(ChatMessageData(1, UserData(1, "A", 7))) }, 1) { top() is ViewImageDialog }
        // Kind 5 on the welcome screen opens a PairConversationDetailFragment.
        on(WelcomeFragment.create(Person(2, "Ann")), 5) { top() is PairConversationDetailFragment }
        // Kind 15 on that fragment closes it, with -1 passed as the argument.
        on(top(), 15, -1) { top() !is PairConversationDetailFragment }
        on(EventDeletePopup.create(EventCard(PostData(6, "event"), Event(6, false, 0))), 7) { top() is EventMessageAllPopup }
        // Kind 10 starts another activity, which shows up as the shadow's next started intent.
        on(GlobalLiveItemComponent(activity).apply { model = GlobalLiveItemModel(LiveSpace(true, 4), false) }, 10) { shadowOf(activity).nextStartedActivity != null }
        // Kind 12 with an OwnableSpace shows the join_owning_space text.
        on(LiveSpace(false, 3), 12, OwnableSpace(5)) { dialogText() == activity.getString(R.string.join_owning_space) }
        on(GlobalFeedFragment().apply { feedComponent = FeedComponent(activity) }, 17) { top() is AboutFlexSpaceFragment }
        // Kind 20 opens post 5, whose JSON was put on the backend above.
        on(PostCodeConsumer(), 20, "5") { top() is PostDetailFragment }
        // Three dialogs are shown, and idle commits them before a child dialog is added to the
        // first one.
        val (host, base, full) = listOf(MBDialog(), BaseContainerDialog(), FullScreenContainerDialog()).onEach { it.show(activity.supportFragmentManager, null) }
        idle()
        // commitNow adds the child at once, so it is attached before kind 25 runs.
        val small = SmallDialogFragment().also { host.childFragmentManager.beginTransaction().add(it, null).commitNow() }
        // Kinds 23 and 24 dismiss the dialog they are given.
        on(base, 23, false) { !base.isAdded }
        on(full, 24, false) { !full.isAdded }
        // Kind 25 on the child dismisses its parent host.
        on(small, 25) { !host.isAdded }
        var reloads = 0
        ErrorFragment { reloads++ }.show()
        idle()
        // Kind 27 runs the error screen's reload once and removes the screen.
        on(top(), 27) { reloads == 1 && top() !is ErrorFragment }
        SignedOutFragment().show()
        idle()
        // Kind 28 with a button model removes the signed-out screen.
        on(top(), 28, LegacyButtonModel()) { top() !is SignedOutFragment }
    }

    @Test
    fun valueKindsPassTheirValue() {
        val activity = app.startMainActivity()
        val ran = mutableListOf<Int>()
        val tabs = TabLayout(activity)
        val popup = PopupLaunchCallback(null, null, 0)
        val rsvp = RsvpMembersFragment.create(3)
        // A wallet is placed in the shared credentials before kind 14 runs.
        ExternalOnboarding.userCredentials.setSelectedWallet(Wallet(7))
        // Kind 2 fills the tab layout from the driver's one-title list.
        on(ViewPagerTabLayoutDriver(tabs) { listOf("A") }, 2) { tabs.tabCount == 1 }
        // Kind 3 copies the user's token into the popup callback.
        on(popup, 3, UserData(1, "A", 7, newUserToken = "t")) { popup.first == "t" }
        on(FlexSpaceUpdateAction(FlexSpace(2), MNConsumer { ran += 6 }), 6) { 6 in ran }
        on(rsvp, 8, "r") { rsvp.requestId == "r" }
        on(ExternalWalletConfirmationFragment(ExternalNoOpStrategy()), 14, MNAction { ran += 14 }) { 14 in ran }
        // Kind 16 runs a nested ActionDispatcher of kind 11 that wraps a ChatCallback.
        on(ActionDispatcher(ChatCallback { ran += 16 }, 11), 16) { 16 in ran }
        // Kind 21 scrolls the feed, and the overridden scrollToPosition records that it happened.
        on(SavedPostsFragment().apply { feedComponent = FeedComponent(activity).apply { layoutManager = object : LinearLayoutManager(activity) { override fun scrollToPosition(position: Int) { ran += 21 } } } }, 21) { 21 in ran }
        // Kind 22 passes true on to the switch callback.
        on(SwitchCallbackConsumer({ ran += 22 }, null, 6), 22, true) { 22 in ran }
    }
}
