/*
 * Calls the callbacks of many screens and models directly to exercise the ActionConsumer paths
 * behind them. The first test expects each callback to put a new screen of a given type on top.
 * The second checks that screening answers reach the backend before the footer is freed. The third
 * walks a list of callbacks in order and waits for each one's effect.
 */
package app.dispatch2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.webkit.*
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.builders.*
import com.syrino.android.app.network.*
import com.syrino.android.data.constants.*
import com.syrino.android.data.json.*
import com.syrino.android.data.json.finance.*
import com.syrino.android.features.content.composer.adapters.*
import com.syrino.android.features.content.polls.components.*
import com.syrino.android.features.feed.cards.prompt.*
import com.syrino.android.features.feed.cards.prompt.advertisement.*
import com.syrino.android.features.feed.cards.prompt.discovery.*
import com.syrino.android.features.feed.cards.prompt.profile.base.*
import com.syrino.android.features.feed.cards.prompt.profile.base.small.*
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.*
import com.syrino.android.features.media.attachments.*
import com.syrino.android.features.onboarding.external.component.*
import com.syrino.android.features.onboarding.external.models.*
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.*
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.*
import com.syrino.android.features.onboarding.external.screens.user.questions.*
import com.syrino.android.features.onboarding.internal.component.*
import com.syrino.android.features.onboarding.internal.screens.*
import com.syrino.android.features.webui.*
import com.syrino.android.features.welcomechecklist.views.fragments.*
import com.syrino.android.legacy.*
import com.syrino.android.ui.dialogs.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import retry.RetryAction
import androidx.core.os.bundleOf
import app.deeplink.SpaceResultConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.commands.NavigateToSpaceManagementSettings
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatusStep
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy.MEMBERSHIP_STATUS
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.testing.*
import com.syrino.android.utils.sendNavigationCommand
import org.junit.*
import org.junit.Assert.*

class ActionConsumerTest : AppTest() {
    @Test
    fun screenKindsShowTheirScreen() {
        app.startMainActivity()
        app.backend.put("/spaces/3", """{"id": 3}""")
        val live = LiveSpace(false).apply { hasViewers = true; hasRemainingInvites = true }
        var done = false
        // Each entry pairs a callback with a test of the new top screen; seeding /spaces/3 lets
        // the space fetches succeed.
        listOf<Pair<() -> Unit, (Any?) -> Boolean>>(
            { InternalMembershipStatusStep(MEMBERSHIP_STATUS).onStepClick.accept(0) } to { it is InternalOnboardingFragment },
            { sendNavigationCommand(NavigateToSpaceManagementSettings(3, { done = true })) } to { it is SpaceManagementFragment && done },
            { LiveSpaceParticipantsFragment().apply { arguments = bundleOf("liveSpace" to live) }.onInviteToSpeak.accept(0) } to { it is InviteSpeakerFragment },
            { SpaceResultConsumer(DeepLinkContext(0, mapOf())).fetch(3) } to { it is FlexSpaceFragment },
            { ExpiredSubscriptionPopup().apply { arguments = bundleOf("space" to FlexSpace(3)) }.onPaymentResult.accept(Intent().putExtra("Key::payment_success", true)) } to { it is FlexSpaceFragment },
            { ExternalMembershipStatusStep(ExternalOnboardingStrategy.MEMBERSHIP_STATUS).onStepClick.accept(ExternalMembershipStatusStepModel("", ExternalMembershipStatusStepStyle.entries[0])) } to { it is ExternalOnboardingStepFragment },
            { InternalNonpaidPlanBuyFragmentModel().onNetworkRefreshed.accept(Gson().fromJson("{}", NetworkData::class.java)) } to { it is InternalOnboardingFragment },
            { InternalPlanSelectionFragmentModel().onBack.accept(null) } to { it is ExternalOnboardingStepFragment },
        ).forEach { (action, shown) ->
            val before = top()
            // before is read just ahead of the action, and the wait needs a different instance on
            // top, so a screen that was already showing does not count.
            action()
            waitFor("a screen") { top().let { it !== before && shown(it) } }
        }
    }

    @Test
    fun screeningAnswersAreSentThenTheFooterIsFreed() {
        app.startMainActivity()
        val footer = InternalOnboardingFooterModel()
        // The answer map is sent to /screening_answers, and the footer's next button leaves the
        // busy state afterwards.
        InternalScreeningQuestionsFragmentModel().apply { answers["Why"] = "Fun" }.onSubmit.accept(footer)
        waitFor("the answers") { !footer.isNextButtonBusy }
        // The request body is an array whose first item carries the answers map keyed by question.
        assertEquals("Fun", app.backend.get("/screening_answers")!!.asJsonArray[0].asJsonObject["answers"].asJsonObject["Why"].asString)
    }

    @Test
    fun effectKindsTakeEffect() {
        val act = app.startMainActivity()
        // hit collects each row's result: a granted array, an error, a number or a broadcast's
        // extras. In one row a local broadcast named b with k=23 reaches the observer attached to
        // the shown fragment.
        var hit: Any? = null
        // The advertisement and discovery rows share one FeedHost: the first turns the host's
        // scroll intercept off and the second turns it back on.
        val feed = FeedHost()
        val footer = ExternalOnboardingFooterModel()
        // An empty CommandError is the failure for the navigation, mention and kind 28 rows; for
        // it, kind 28 logs "Failed to unblock the member 3".
        val e = CommandError("")
        // Offering an action makes the button layout visible, visibility 0 being View.VISIBLE.
        val inner = InternalOnboardingFooterComponent(act)
        // Typing Red into the choice field sets the poll model's choice text.
        val poll = PollChoiceComponent(act)
        // Once shown through FragmentNavigator, the dialog leaves the fragment manager when its
        // onDone gets true.
        val dialog = SmallDialog()
        val prompt = IndividualProfilePromptContainerComponent(IndividualProfilePromptContainerModel().apply { setCard(SmallIndividualPromptCard(listOf(IndividualProfilePrompt("Bio")))) })
        // The dismiss action sits in the fragment's arguments, so it is also Serializable; onDone
        // is expected to run it, setting hit to 22.
        val done = WelcomeChecklistCompleteFragment().apply { arguments = bundleOf("dismiss" to object : MNAction, java.io.Serializable { override fun runThrows() { hit = 22 } }) }
        // Granting CAMERA first lets the web chrome client grant the page's request, which the
        // first check sees as an array in hit.
        shadowOf(act.application).grantPermissions("android.permission.CAMERA")
        // Entries run in order and share hit, so each check reads what its own action left. Kind 2
        // delivers the page's result and ends the wait. The navigation error reaches the
        // errorHandler, managing space 99, which has no record, shows a dialog, a failed mention
        // query empties the members, and a null prompt swaps in the completed view.
        listOf<Pair<() -> Unit, () -> Boolean>>(
            { MNWebChromeClient().onPermissionRequest(object : PermissionRequest() { override fun getOrigin() = Uri.EMPTY; override fun getResources() = arrayOf("v")
                override fun grant(r: Array<String>) { hit = r }; override fun deny() {} }) } to { hit is Array<*> },
            { hit = WebJSFunctions(WebView(act)).also { it.call("f()"); ActionConsumer(it, 2).accept("true") } } to { !(hit as WebJSFunctions).awaitingResult },
            { AdvertisementPromptComponent(AdvertisementPromptModel(feed)).onScroll.accept(ScrollDirection.LEFT) } to { !feed.isHostScrollIntercept },
            { DiscoveryCardPromptComponent(DiscoveryCardPromptModel(feed)).onCardScrolling.accept(false) } to { feed.isHostScrollIntercept },
            { RetryAction(act, 5) { hit = it }.invoke(); repeat(9) { Thread.sleep(20); idle() }; app.backend.put("/bundles/5", "{\"id\": 5}") } to { hit is BundleData },
            { ExternalScreeningQuestionsFragmentModel(ExternalOnboardingStrategy.MEMBERSHIP_STATUS.createStrategyInstance(), listOf()).onSubmit.accept(footer) } to { !footer.isNextButtonBusy && app.backend.get("/screening_answers") != null },
            { NavigationBuilder().apply { errorHandler = MNConsumer { hit = it } }.onError.accept(e) } to { hit === e },
            { sendNavigationCommand(NavigateToSpaceManagementSettings(99, {})) } to { ShadowDialog.getLatestDialog()?.isShowing == true },
            { hit = MentionMemberAdapter().apply { members = listOf(MemberData(1)); onQueryFailed.accept(e) } } to { (hit as MentionMemberAdapter).members.isEmpty() },
            { inner.onActionOffered.accept(true) } to { inner.binding.actionButtonLayout.visibility == 0 },
            { prompt.createView(act.layoutInflater); prompt.onPromptChanged.accept(null) } to { (prompt.rootView as ViewGroup).getChildAt(0) is SmallCompletePromptView },
            { MediaAttachmentComposite(AttachmentModel().apply { clickHandler = MNAction { hit = 19 } }).onAttachmentClick.accept(null) } to { hit == 19 },
            { done.onDone.accept(null) } to { hit == 22 },
            { done.show(); idle(); BroadcastObserver(done, "b") { hit = it }; LocalBroadcastManager.getInstance(act).sendBroadcast(Intent("b").putExtra("k", 23)); idle() } to { (hit as? Bundle)?.getInt("k") == 23 },
            { poll.onTextChanged.accept(SpannableStringBuilder("Red")) } to { poll.model.choice.text == "Red" },
            { FragmentNavigator.showDialog(dialog); idle(); dialog.onDone.accept(true) } to { !dialog.isAdded },
            { ActionConsumer(PersonThinData(3), 28).accept(e) } to { ShadowLog.getLogs().any { it.msg == "Failed to unblock the member 3" } },
        ).forEachIndexed { i, (action, effect) ->
            action()
            // The retry row asks for bundle 5 while it has no record, then sleeps and idles nine
            // times, about 180 ms of failed tries, before adding the record; its check passes only
            // once a later try returns a BundleData.
            waitFor("effect $i", effect)
        }
    }
}
