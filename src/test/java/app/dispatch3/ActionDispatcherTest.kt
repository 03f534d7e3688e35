/*
 * Tests ActionDispatcher, which pairs a target object with an integer kind and acts on that target
 * when run. The tests group kinds by what they do. Some change state on a model or fragment, some
 * push a screen onto navigation, and some open a link or start a download unless a click handler
 * takes the click. The remaining tests each cover one case: a camera request, a tabbed pager, an
 * alert, a checked circle and a comment report. Tests that read the top screen, dialogs or started
 * activities start the main activity first.
 */
package app.dispatch3

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.dispatch.BundlePurchase
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNResult
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.body.ProgressRequestBody
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.Person
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerComponent
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerModel
import com.syrino.android.features.feed.cards.prompt.profile.avatar.LargeAvatarPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.bio.SmallBioPromptCard
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.attachments.LinkAttachment
import com.syrino.android.features.media.attachments.file.FileAttachment
import com.syrino.android.features.media.attachments.file.FileAttachmentComponent
import com.syrino.android.features.media.attachments.file.FileAttachmentModel
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachment
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentComponent
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentSmallComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragment
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalOnboardingFragment
import com.syrino.android.features.onboarding.internal.screens.InternalPlanSelectionFragment
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalAlertPendingApprovalOnlyFragmentModel
import com.syrino.android.features.profile.screens.AddMiniBioFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItem
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment
import com.syrino.stubs.billing.StoreBilling
import okio.blackholeSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

class ActionDispatcherTest : AppTest() {
    /**
     * This one "Bio" prompt backs every prompt card below, and the kind 25 check expects "Bio" as
     * the question of the screen it opens.
     */
    private val prompts = listOf(IndividualProfilePrompt("Bio"))

    @Test
    fun modelKindsChangeTheirTargetsState() {
        // Intercept is switched off before dispatch, so the kind 0 check passes only if running
        // the dispatcher turns it back on.
        val promptSet = ProfilePromptSetContainerComponent(ProfilePromptSetContainerModel(ProfilePromptSetCard("p", emptyList())))
            .apply { model.feedHost.toggleHostScrollIntercept(false) }
        val invite = InviteSpeakerFragment()
        val participants = LiveSpaceParticipantsFragment()
        val item = ChecklistItem()
        // dirty starts false and only the composer's onDirty callback sets it, so kind 6 passes
        // only if that callback fires.
        var dirty = false
        val composer = ComposerComponentModel().apply { onDirty = MNAction { dirty = true } }
        // The sink is closed before dispatch, so the kind 8 check passes only if running the
        // dispatcher leaves closed false.
        val sink = ProgressRequestBody.CountingSink(blackholeSink()).apply { close() }
        val planBuy = InternalNonpaidPlanBuyFragment()
        val planSelection = InternalPlanSelectionFragment()
        val footer = InternalOnboardingFooterModel()
        val small = SmallIndividualPromptCard(prompts)
        // The small card is placed in this set, so the kind 18 check passes only if dispatching on
        // the card empties the set's promptCards.
        val set = ProfilePromptSetCard("s", listOf(small))
        // Each triple holds a target, a kind and a check read after run. The kinds skip values
        // because the other kinds are tested below.
        listOf<Triple<Any, Int, () -> Boolean>>(
            Triple(promptSet, 0) { promptSet.model.feedHost.isHostScrollIntercept },
            Triple(invite, 1) { invite.headerComponent.model.isSecondaryRightVisible && !invite.searchBarComponent.model.isVisible },
            Triple(participants, 3) { participants.headerComponent.model.isSecondaryRightVisible && !participants.searchBarComponent.model.isVisible },
            Triple(ChecklistItemComponent(ChecklistItemModel(item)), 4) { item.isComplete },
            Triple(composer, 6) { dirty },
            Triple(sink, 8) { !sink.closed },
            Triple(planBuy, 9) { planBuy.spinnerComponent.model.isDone },
            Triple(planSelection, 11) { planSelection.isBodyTouchIntercept },
            Triple(footer, 16) { !footer.isNextButtonBusy },
            Triple(small, 18) { set.promptCards.isEmpty() },
        ).forEach { (target, kind, effect) ->
            ActionDispatcher(target, kind).run()
            // The kind goes into the failure message so a failing entry in the list is named.
            assertTrue("kind $kind", effect())
        }
    }

    @Test
    fun screenKindsShowTheirScreen() {
        app.startMainActivity()
        // Passes only for an InternalOnboardingFragment with the MEMBERSHIP_STATUS strategy, and a
        // null or other screen gives false. Kinds 7 and 10 and the bundle case all reuse it.
        val onboarding = { s: Any? -> (s as? InternalOnboardingFragment)?.strategy == InternalOnboardingStrategy.MEMBERSHIP_STATUS }
        listOf<Triple<Any, Int, (Any?) -> Boolean>>(
            Triple(LiveAttendeeAvatar(Person(4, "Ada")), 2) { it is ProfileFragment },
            Triple(BaseInternalOnboardingFragmentModel(), 7, onboarding),
            Triple(InternalNonpaidPlanBuyFragmentModel(), 10, onboarding),
            Triple(PromptData("Say hi"), 24) { it is AddMiniBioFragment && it.saveOnServer && it.prompt?.question == "Say hi" },
            Triple(SmallBioPromptCard(prompts), 25) { (it as? AddMiniBioFragment)?.prompt?.question == "Bio" },
            Triple(MNResult<Boolean> { it }, 28) { (it as? WebUiFragment)?.path == "/networks/7/settings/billing/upgrade" },
        ).forEach { (target, kind, shown) ->
            ActionDispatcher(target, kind).run()
            // This polls top() instead of checking once, because the screen may only appear after
            // navigation has run.
            waitFor("kind $kind") { shown(top()) }
        }
        // A bundle bought or cancelled shows the membership status.
        FragmentNavigator.showFragment(Fragment())
        // The blank Fragment shown just before puts a new screen over the onboarding screen left
        // by kind 10, so the final check needs kind 23 to show it again.
        ActionDispatcher(BundlePurchase(BaseInternalOnboardingFragmentModel()), 23).run()
        // The dispatcher alone does not navigate here. The screen is expected only after the
        // billing stub reports a purchase update and the main looper goes idle.
        StoreBilling.reportPurchaseUpdate()
        idle()
        assertTrue(onboarding(top()))
    }

    @Test
    fun linkKindsSendAReadEventAndOpenTheLinkUnlessAHandlerTakesTheClick() {
        app.startMainActivity()
        // The number at the end of each URL is the kind that the component's onClick carries, so
        // the check below can build the expected URL from click.kind.
        val link = { n: Int -> LinkAttachment("https://example.org/$n") }
        listOf(
            EventLinkAttachmentDefaultComponent(EventLinkAttachmentModel(link(19))).onClick,
            EventLinkAttachmentSmallComponent(EventLinkAttachmentModel(link(20))).onClick,
            ExternalLinkAttachmentDefaultComponent(ExternalLinkAttachmentModel(link(21))).onClick,
            ExternalLinkAttachmentSmallComponent(ExternalLinkAttachmentModel(link(22))).onClick,
            InternalLinkAttachmentDefaultComponent(InternalLinkAttachmentModel(link(26))).onClick,
            InternalLinkAttachmentSmallComponent(InternalLinkAttachmentModel(link(27))).onClick,
        ).forEach { click ->
            click.run()
            // nextStartedActivity takes the next queued intent off the shadow, so each pass of the
            // loop reads the intent its own click started.
            val opened = shadowOf(MBApplication.mainActivity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://example.org/${click.kind}", opened.dataString)
        }
        // Six link clicks should record six read events at /embedded_link_reads, and these arrive
        // through the backend, so the count is polled.
        waitFor("the read events") { app.backend.get("/embedded_link_reads")?.asJsonArray?.size() == 6 }

        // A collection link opens the collection; with a click handler, only the handler runs.
        val collection = CollectionLinkAttachmentModel(CollectionLinkAttachment("https://example.org/c", 3))
        CollectionLinkAttachmentComponent(collection).onClick.run()
        idle()
        // The collection attachment was built with 3, and that id should reach the collection
        // screen's arguments as a Long.
        assertEquals(3L, (top() as FlexSpaceCollectionFragment).requireArguments().getLong("collectionId"))
        // handled counts how many times a click handler ran. The two clicks below should raise it
        // to 2 in place of their default actions.
        var handled = 0
        val event = EventLinkAttachmentModel(link(1)).apply { clickHandler = MNAction { handled++ } }
        EventLinkAttachmentDefaultComponent(event).onClick.run()
        collection.clickHandler = MNAction { handled++ }
        CollectionLinkAttachmentComponent(collection).onClick.run()
        assertEquals(2, handled)
        // The link loop already drained the intent queue, so null here means none of the later
        // clicks started an activity.
        assertEquals(null, shadowOf(MBApplication.mainActivity).nextStartedActivity)
    }

    @Test
    fun fileKindDownloadsTheFileUnlessAHandlerTakesTheClick() {
        val model = FileAttachmentModel(FileAttachment("https://example.org/a.pdf"))
        FileAttachmentComponent(model).onClick.run()
        // The shadow DownloadManager records each enqueued request, which lets the test read back
        // its URI and the total count.
        val downloads = shadowOf(MBApplication.instance.getSystemService(DownloadManager::class.java))
        assertEquals("https://example.org/a.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
        var handled = false
        model.clickHandler = MNAction { handled = true }
        FileAttachmentComponent(model).onClick.run()
        assertTrue(handled)
        // The count stays at 1, so the second click, which goes to the handler, enqueued no new
        // download.
        assertEquals(1, downloads.requestCount)
    }

    @Test
    fun avatarPromptAsksForTheCamera() {
        val activity = app.startMainActivity()
        LargeAvatarPromptCard(prompts).onCameraClick.run()
        // single() also fails if more than one permission was requested, so exactly CAMERA must be
        // asked for.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun tabbedParentSetsUpItsPagerAndFilterBadge() {
        app.startMainActivity()
        // Two tabs give the filter badge a second choice for the menu below.
        val fragment = LegacyBaseTabbedParentFragment().apply {
            tabs += LegacyBaseTabbedParentFragment.Tab("Posts", Fragment())
            tabs += LegacyBaseTabbedParentFragment.Tab("Events", Fragment())
        }
        fragment.show()
        idle()
        // populated is checked after idle(), once the fragment has been shown and its view set up.
        assertTrue(fragment.populated)
        assertTrue(fragment.binding.noSwipeTabPager.adapter === fragment.tabAdapter)
        val badge = fragment.binding.basicFilterBadge
        // Before any choice is made, the badge shows the first tab's title.
        assertEquals("Posts", badge.text.toString())
        badge.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with item index 1, standing in for a tap on
        // "Events" in the menu shown by the badge click.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        // Choosing item 1 should move the pager to page 1 and relabel the badge with that tab's
        // title.
        assertEquals(1, fragment.binding.noSwipeTabPager.currentItem)
        assertEquals("Events", badge.text.toString())
    }

    @Test
    fun pendingApprovalShowsItsAlert() {
        app.startMainActivity()
        InternalAlertPendingApprovalOnlyFragmentModel().onShown.run()
        // Running onShown is enough to put up the alert, and dialogText reads its message.
        assertEquals("The host will review your request to join.", dialogText())
    }

    @Test
    fun completePromptShowsTheCheckedCircle() {
        // The view is built on the application context, with no activity.
        val view = SmallCompletePromptView(MBApplication.instance)
        val image = view.findViewById<ImageView>(R.id.loading_button_image)
        // The image has no drawable before dispatch, so the check after it shows that kind 17 set
        // one.
        assertFalse(image.drawable != null)
        ActionDispatcher(view, 17).run()
        assertTrue(image.drawable != null)
    }

    @Test
    fun commentMenuReportsTheCommentOfItsCreator() {
        app.startMainActivity()
        // The comment has id 9 and its creator has id 5. Kind 29 should open a report dialog
        // titled with the creator's name.
        ActionDispatcher(Comment(9, UserData(5, "Grace", 7)), 29).run()
        assertEquals("Grace", dialogText(androidx.appcompat.R.id.alertTitle))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button sends the report to the backend, so the test polls until /reports
        // exists.
        waitFor("the report") { app.backend.get("/reports") != null }
        val report = app.backend.get("/reports")!!.asJsonArray[0].asJsonObject
        // The report should carry the comment id 9, the creator id 5 and the type "Comment".
        assertEquals(listOf(9L, 5L, "Comment"), listOf(report["contentId"].asLong, report["creatorId"].asLong, report["type"].asString))
    }
}
