/*
 * Tests CallbackDispatcher, which pairs a target with an integer kind and acts when given a value
 * through accept. It also tests consumer callbacks on a product popup, HTML links, a list creator
 * and a segment prompt, and ParallelExecutor's idle wait. Screen kinds are judged by the screen
 * that ends up on top, and value kinds by the state each target holds afterwards.
 */
package app.dispatch5

import android.view.View
import app.commands.CommandAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.PresenceData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.people.MemberPresence
import com.syrino.android.data.models.people.SelectedMemberPresence
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.ItemPreviewCardModel
import com.syrino.android.features.content.shared.LegacyPromoCardModel
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.detail.components.MemberAttributionCardModel
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
import com.syrino.android.features.feed.cards.space.SpaceCardModel
import com.syrino.android.features.feed.cards.space.member.SpaceMemberCardComposite
import com.syrino.android.features.feed.cards.space.nonmember.NonSpaceMemberCardComposite
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.components.ClipboardFieldModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.features.payments.screens.ProductListPopup
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItem
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel
import com.syrino.android.presenters.utils.ParallelExecutor
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.HtmlModel
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.components.ImageModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.ListCreatorContainerComponent
import com.syrino.android.ui.components.ListCreatorContainerModel
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.components.TruncatableHtmlModel
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CallbackDispatcherTest : AppTest() {
    @Test
    fun busyAwaited() {
        val c = listOf(ContainerComponent().apply { model.isBusy = true })
        var done = false
        // The callback gets a Boolean and stores it in done, which stays false while the component
        // is busy.
        ParallelExecutor.waitForIdle(c) { done = it }
        check(!ParallelExecutor.allIdle(c) && !done)
        c[0].model.isBusy = false
        // There is no idle() here, so this passes only if clearing isBusy runs the waiting
        // callback right away.
        check(ParallelExecutor.allIdle(c) && done)
    }

    @Test
    fun aFreeBundlesBuyButtonStartsThePlanChange() {
        app.startMainActivity()
        // isFree marks the bundle as free, which should send the buy click into a plan change
        // rather than to a plan list.
        val popup = ProductListPopup().apply { bundle = PurchasedBundleData(4, "B", listOf(PlanData(9)), isFree = true) }
        popup.show()
        idle()
        val button = ButtonGutterModel()
        // The button model is passed in so the popup can mark it busy, and the check below expects
        // it to be released again.
        popup.onBuyClicked.accept(button)
        idle()
        assertEquals(InternalOnboardingStrategy.PLAN_MODIFICATION, InternalOnboarding.navigator.strategy)
        assertFalse(button.isBusy)
    }

    @Test
    fun aPaidBundlesBuyButtonGoesToItsPlans() {
        app.startMainActivity()
        val popup = ProductListPopup().apply { bundle = PurchasedBundleData(4, "B", listOf(PlanData(9))) }
        popup.show()
        idle()
        popup.onBuyClicked.accept(ButtonGutterModel())
        idle()
        // With no isFree flag the bundle counts as paid, and its id 4 should reach the plan screen
        // as bundle_id.
        assertEquals(4L, (top() as InternalPlanAboutFragment).requireArguments().getLong("bundle_id"))
    }

    @Test
    fun linksOpenUnlessTheHtmlIsDisabled() {
        app.startMainActivity()
        val html = HtmlModel()
        html.onLinkClicked.accept("https://example.org/a")
        html.isEnabled = false
        html.onLinkClicked.accept("https://example.org/b")
        val activity = shadowOf(app.activity)
        // Only the first link, sent while the HTML was enabled, should have started an activity.
        assertEquals("https://example.org/a", activity.nextStartedActivity.dataString)
        // The first intent was already consumed, so null shows the link clicked while disabled
        // opened nothing.
        assertNull(activity.nextStartedActivity)
    }

    @Test
    fun theListCreatorOpensANewRowUntilItsMaximum() {
        val activity = app.startMainActivity()
        var clicks = 0
        val row = HorizontalSplitContainerComponent(activity).apply {
            leftComponent = ContainerComponent()
            // The right part of the row starts hidden, so showing it after the add click is
            // visible in the checks.
            rightComponent = ContainerComponent().apply { model.toggleGone(true) }
        }
        val list = ListCreatorContainerComponent<String>().apply {
            // With maxSize 2 and one item present, the first add click is under the limit and the
            // second reaches it.
            model = ListCreatorContainerModel().apply { maxSize = 2; minSize = 1; maxItemReachedText = MNString.fromString("Max two"); onNewButtonClicked = MNAction { clicks++ } }
            components += listOf(row, ContainerComponent())
            items += "a"
        }
        list.onAddClicked.accept(LegacyButtonModel())
        // These values are read before the second click, so they show the state after the first
        // click only. The rows should be unlocked, the left part should request focus and the
        // right part should be shown.
        val opened = listOf(list.areRowsLocked, (row.leftComponent as ContainerComponent).model.isFocusRequested, (row.rightComponent as ContainerComponent).model.isHidden)
        list.items += "b"
        list.onAddClicked.accept(LegacyButtonModel())
        // clicks equals 2, so onNewButtonClicked ran on both clicks, including the one made at the
        // maximum.
        assertEquals(listOf(false, true, false) to 2, opened to clicks)
        // At the maximum, the click also shows maxItemReachedText as a toast.
        assertEquals("Max two", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSegmentPromptMovesOnWithTheSuggestedMembers() {
        app.startMainActivity()
        app.backend.put("/members/suggested/1", """{"id": 1, "name": "Ann"}""")
        val card = LargeSegmentPromptCard(listOf(IndividualProfilePrompt("a"), IndividualProfilePrompt("b")))
        // Entering the transition state should load the suggested members and move the card from
        // prompt 0 to prompt 1.
        card.goToTransitionState()
        waitFor("members") { card.promptIndex == 1 }
        assertEquals(1, card.completeSuggestedMembersModel.items.size)
    }

    @Test
    fun cardsAndAttributionsOpenTheirScreens() {
        val activity = app.startMainActivity()
        app.backend.put("/spaces/5", """{"id": 5, "name": "S"}""")
        val checklistCard = ItemPreviewCardComponent(activity, ItemPreviewCardModel())
        val post = PostCard(PostData(3, "post", authorId = 9))
        // Each row holds the kind, the target, the value passed to accept and the screen class
        // expected on top. The rows are destructured through List's component functions.
        for ((kind, target, value, screen) in listOf<List<Any>>(
            listOf(11, SpaceMemberCardComposite(SpaceCardModel(FlexSpace(5), true)), ChecklistItemModel(ChecklistItem()), FlexSpaceFragment::class),
            listOf(15, PostCardComposite(post, View(activity)), AttributionModel(), ProfileFragment::class),
            listOf(12, NonSpaceMemberCardComposite(SpaceCardModel(FlexSpace(5), false)), LegacyPromoCardModel(FlexSpace(5)), AboutFlexSpaceFragment::class),
            listOf(18, MemberData(4), MemberAttributionCardModel(), ProfileFragment::class),
            listOf(14, checklistCard, ChecklistItemModel(ChecklistItem()).apply { dataTag = FlexSpace(5) }, FlexSpaceFragment::class),
        )) {
            // The top screen is captured first, because kinds 15 and 18 both expect a
            // ProfileFragment. Only a newly shown screen of the right class should pass.
            val shown = top()
            CallbackDispatcher(target, kind as Int).accept(value)
            waitFor("kind $kind") { top() !== shown && (screen as KClass<*>).isInstance(top()) }
        }
        // Besides opening the space, kind 14 should also mark the preview card as checked.
        assertEquals(true, checklistCard.isChecked)
        // Once the post has a video asset id, the same attribution click should leave the top
        // screen unchanged.
        post.mainVideoExternalAssetId = "v"
        val shown = top()
        CallbackDispatcher(PostCardComposite(post, View(activity)), 15).accept(AttributionModel())
        idle()
        assertSame(shown, top())
    }

    @Test
    fun valuesReachTheirTargets() {
        val activity = app.startMainActivity()
        var more = 0
        var result: Boolean? = null
        // Kind 10 sends true under the key "k", which this listener stores from the bundle's
        // "result" entry.
        activity.supportFragmentManager.setFragmentResultListener("k", activity) { _, bundle -> result = bundle.getBoolean("result") }
        val presence = MemberPresence()
        val selected = SelectedMemberPresence()
        val clipboard = ClipboardFieldComponent(activity).apply { model = ClipboardFieldModel("", ClipboardFieldModel.Style(MNString.EMPTY), MNAction {}) }
        val draft = object : BaseDraft() {}
        val command = Command()
        var done = 0
        // The wallet model starts busy, and the kind 17 check expects it released after a
        // CommandError.
        val wallet = ConfirmWalletModel(BundleData(1), PlanData(1), Wallet()).apply { markBusy() }
        val html = TruncatableHtmlComposite(TruncatableHtmlModel(null).apply { onMoreClickListener = { more++ } }, ContainerComponent(), ImageComponent(ImageModel()), ButtonComponent(ButtonModel()))
        for ((kind, target, value) in listOf(
            Triple(5, html, ButtonModel()), Triple(8, presence, PresenceData(true)), Triple(9, selected, PresenceData(true)), Triple(10, "k", true),
            Triple(13, clipboard, ReferralLinkData("https://x/r")), Triple(16, draft, command), Triple(17, CommandAction(MNAction { done++ }, wallet, 19, Any()), CommandError("x")),
        )) CallbackDispatcher(target, kind).accept(value)
        // idle() lets posted work, such as the fragment result, finish before the values are read.
        idle()
        // The expected values follow the kinds in order: one more-click for 5, online presences
        // for 8 and 9, the result for 10, the copied link for 13, the draft's command for 16, and
        // for 17 the action run once and the wallet no longer busy.
        assertEquals(listOf(1, true, true, true, "https://x/r", command, 1, false),
            listOf(more, presence.isOnline, selected.isOnline, result, clipboard.model.textToCopy, draft.command, done, wallet.isBusy))
    }
}
