/*
 * Checks SwitchLambda, which is built from two values and a numeric kind and then invoked with one
 * argument. Each kind is run against real views, Compose scopes, models and stubbed backend
 * responses, and the test asserts what the argument or the captured objects hold afterwards. Some
 * tests cover nearby helpers directly instead: MNDebouncer, AvatarView, KeyboardHandler, and
 * ErrorLoggingConsumer or ChatNavigationCoroutine wrapped around these lambdas. Tests that need
 * navigation, dialogs or toasts start the main activity first and call idle() or waitFor before
 * asserting.
 */
package app.lambdas2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.lambdas.SwitchingAction
import app.lambdas3.ChatNavigationCoroutine
import app.lambdas3.ErrorLoggingConsumer
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import com.pusher.client.Pusher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.SpaceTag
import com.syrino.android.data.models.User
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderComponent
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderModel
import com.syrino.android.features.feed.screens.BaseFeedFragment
import com.syrino.android.features.gamification.data.GamificationSummary
import com.syrino.android.features.gamification.data.GiftDefinitionData
import com.syrino.android.features.gamification.screens.ReceivedGiftDialog
import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.features.indicators.data.IndicatorData
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.profile.models.PersonState
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultEventComponent
import com.syrino.android.features.search.components.SearchResultPollComponent
import com.syrino.android.features.search.components.SearchResultSimplePostComponent
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.features.search.models.*
import androidx.lifecycle.ProcessLifecycleOwner
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.setComposeContent
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.HtmlBlocksComponent
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel
import com.syrino.android.ui.components.semantics.SemanticBackgroundColor
import com.syrino.android.ui.components.semantics.SemanticTextColor
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingModel
import com.syrino.android.ui.compose.components.infiniteloading.PageableModel
import com.syrino.android.ui.compose.components.pulsar.PulsarState
import com.syrino.android.ui.compose.components.pulsar.PulsarStyle
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.dialogs.compose.SmallDialogScopeImpl
import com.syrino.android.ui.utils.KeyboardHandler
import com.syrino.android.ui.views.AvatarModel
import com.syrino.android.ui.views.AvatarView
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.ui.views.CustomEditText
import com.syrino.android.ui.views.DualStackedAvatarView
import io.intercom.android.sdk.models.OverlayState
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.intercom.android.sdk.store.Store
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class SwitchLambdaTest : AppTest() {
    /**
     * A getter, so each use fetches the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun spaceHeaderShowsTheDarkNetworkAndSpaceAvatarsUnderTheFlagAndNoSpaceAvatarBesideACustomImage() {
        // Network 7 is stubbed with the dark-mode brand-asset flag before the main activity
        // starts, which is why the dark URLs are the ones expected.
        app.backend.put("/networks/7", """{"id": 7, "name": "N", "lightAvatarUrl": "nl", "darkAvatarUrl": "nd", "featureFlags": ["dark_mode_brand_assets"]}""")
        app.startMainActivity()
        val space = FlexSpace(3).apply { darkAvatarUrl = "sd"; lightAvatarUrl = "sl" }
        val header = SpaceHeaderComponent(SpaceHeaderModel(space).apply { isLeftAvatarVisible = true })
        val view = DualStackedAvatarView(context)
        // Reads the tags of the two stacked child views, network avatar first and space avatar
        // second.
        val urls = { listOf(view.getChildAt(0).tag, view.getChildAt(1).tag) }
        // With an empty image string, kind 0 shows both dark avatars. With a custom image, the
        // space slot's tag becomes empty while the network avatar stays.
        SwitchLambda(header, 0, "")(view)
        assertEquals(listOf("nd", "sd"), urls())
        SwitchLambda(header, 0, "custom.png")(view)
        assertEquals(listOf("nd", ""), urls())
    }

    @Test
    fun semanticsTagTheButtonWithItsColoursAndTheProfileOnlyOnceLoaded() {
        val nodes = app.setComposeContent {
            // Kind 1 tags a Button Component; the first argument becomes its text colour and the
            // second its background colour.
            Box(Modifier.semantics { SwitchLambda("#111111", "#eeeeee", 1)(this) })
            // Kind 18 tags the Profile Screen only for a Success person state; the Loading box
            // must stay untagged, so exactly one node carries the tag.
            Box(Modifier.semantics { SwitchLambda(PersonState.Success(Person(1, "A")), SupplementalDataState.Success, 18)(this) })
            Box(Modifier.semantics { SwitchLambda(PersonState.Loading, SupplementalDataState.Success, 18)(this) })
        }.allNodes()
        val tag = { tag: String -> nodes.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        val button = tag("Button Component").single().config
        assertEquals(listOf("#eeeeee", "#111111"), listOf(button[SemanticBackgroundColor], button[SemanticTextColor]))
        assertEquals(1, tag("Profile Screen").size)
    }

    @Test
    fun searchResultBadgesNameTheSpaceTag() {
        // The tag's name comes from a string resource that the assertion below expects to read
        // Join; every search-result kind should copy it into the badge.
        val tag = SpaceTag(MNString.fromStringRes(R.string.live_recording_join))
        val post = PostData(1, "post").apply { spaceTag = tag }
        val event = Event(2, false, 0).apply { spaceTag = tag }
        // Kinds 2 to 6 each pair a target with the search-result component for that kind; kind 3
        // uses the event and the others use the post.
        val cases = listOf(
            Triple(2, post, SearchResultArticleComponent(context, SearchResultPostModel(post))), Triple(3, event, SearchResultEventComponent(context, SearchResultEventModel(event))),
            Triple(4, post, SearchResultPollComponent(context, SearchResultPollModel(post))), Triple(5, post, SearchResultSimplePostComponent(context, SearchResultPostModel(post))),
            Triple(6, post, SearchResultSpacePageComponent(context, SearchResultPageModel(1), ProcessLifecycleOwner.get())),
        )
        for ((kind, target, component) in cases) {
            val badge = BadgeView(context)
            SwitchLambda(target, component, kind)(badge)
            assertEquals("kind $kind", "Join", badge.text.toString())
        }
    }

    @Test
    fun debouncerDropsCallsUntilItsDelayHasPassed() {
        val seen = mutableListOf<Any?>()
        // The first call runs at once, and later calls are dropped until 100 ms of main-looper
        // time have passed. So 1 runs, 2 is dropped, and 3 runs after the looper idles for 100 ms.
        val debounced = MNDebouncer(100).debounce { seen.add(it) }
        debounced(1)
        debounced(2)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        debounced(3)
        assertEquals(listOf(1, 3), seen)
    }

    @Test
    fun giftsAreListedOnePerDefinitionTheMemberHasReceived() {
        // The member received rose twice and cake once, and the expected rows follow this
        // summary's order rather than the order of the definitions list.
        val person = Person(1, "A").apply { gamificationSummary = GamificationSummary(mapOf("rose" to 2, "cake" to 1)) }
        val definitions = listOf(GiftDefinitionData("cake", "Cake"), GiftDefinitionData("rose", "Rose"))
        val texts = app.setComposeContent { LazyColumn { SwitchLambda(person, definitions, 8)(this) } }
            .allNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(listOf("Rose × 2", "Cake × 1"), texts)
    }

    @Test
    fun aFailedGiftOrPostOpenResetsTheStateClosesTheDialogAndToastsTheError() {
        val activity = app.startMainActivity()
        val dialog = SmallDialog().also { it.show(activity.supportFragmentManager, null) }
        idle()
        val sending = mutableStateOf(true)
        // The CommandError goes through ErrorLoggingConsumer to kind 9, which clears the sending
        // flag, dismisses the dialog and toasts the error's message.
        ErrorLoggingConsumer(SwitchLambda(SmallDialogScopeImpl(dialog), sending, 9), 0).accept(CommandError("Gift failed"))
        idle()
        assertFalse(sending.value)
        assertFalse(dialog.isAdded)
        assertEquals("Gift failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun callbacksGetTheValuesTheyWait() {
        val seen = mutableListOf<Any?>()
        val rose = GiftDefinitionData("rose", "Rose")
        // Kind 10 ignores its argument and hands the stored definition to the consumer.
        SwitchLambda({ d: GiftDefinitionData -> seen += d }, rose, 10)(null)
        val text = TextModel()
        val link = LinkInfo("https://example.org")
        // Kind 11 passes the text model and the link to the bi-consumer; with a null consumer it
        // adds nothing.
        SwitchLambda(MNBiConsumer<TextModel, LinkInfo> { t, l -> seen += t; seen += l }, text, 11)(link)
        SwitchLambda(null, text, 11)(link)
        val pusher = Pusher("key")
        // Kind 26 passes the stored pusher and the boolean argument on.
        SwitchLambda({ p: Pusher, connected: Boolean -> seen += p; seen += connected }, pusher, 26)(true)
        val presenter = OverlayPresenter()
        val state = OverlayState(true)
        // Kind 24 hands the state to the presenter, and presenter.shown shows what it received.
        SwitchLambda(presenter, Store(state), 24)(state)
        assertEquals(listOf(rose, text, link, pusher, true), seen)
        assertEquals(state, presenter.shown)
    }

    @Test
    fun indicatorsTakeTheBackendsDataOrTheNewIdListsKeepingTheRest() {
        val old = Indicators(listOf("a"), listOf("b"), false, false, 1)
        val data = IndicatorData(listOf("c"), true, true, 5)
        // With data, kind 12 takes the second list from its list argument and every other field
        // from the backend data. Kind 13 with null data keeps the old indicators and replaces only
        // the second list, here with an empty one.
        assertEquals(Indicators(listOf("c"), listOf("d"), true, true, 5), SwitchLambda(data, listOf("d"), 12)(old))
        assertEquals(Indicators(listOf("a"), listOf(), false, false, 1), SwitchLambda(null, listOf<String>(), 13)(old))
    }

    @Test
    fun aLoadedOrEmptyPageCompletesAndAFailedOneGoesToTheErrorConsumer() {
        var completed = 0
        val errors = mutableListOf<CommandError>()
        // Kind 14 runs the action for NoOp and Success results and passes an Error's CommandError
        // to the consumer, which gives 2 completions and one error.
        val onPage = SwitchLambda(MNAction { completed++ }, MNConsumer<CommandError> { errors += it }, 14)
        onPage(PageLoadResult.NoOp)
        onPage(PageLoadResult.Success(1, false))
        val error = CommandError("x")
        onPage(PageLoadResult.Error(error))
        assertEquals(2, completed)
        assertEquals(listOf(error), errors)
    }

    @Test
    fun facebookSignInKeepsOnlyTheFacebookToken() {
        val credentials = ExternalUserCredentials("a@b.c", "pw", "sso")
        var ran = false
        // Kind 15 clears email, password and external credentials, keeps the login's access token
        // as the Facebook credential, and then runs the action.
        SwitchLambda(credentials, MNAction { ran = true }, 15)(LoginResult(AccessToken("fb-token")))
        assertEquals(listOf(null, null, null, "fb-token"), with(credentials) { listOf(email, password, externalCredentials, facebookCredential) })
        assertTrue(ran)
    }

    @Test
    fun aFailedFeedRefreshShowsTheErrorAndEndsTheRefresh() {
        app.startMainActivity()
        val fragment = BaseFeedFragment().apply { isRefreshing = true }
        var ran = false
        // Kind 16 shows the error's message in a dialog, turns refreshing off and runs the action;
        // idle() lets the dialog appear.
        SwitchLambda(fragment, MNAction { ran = true }, 16)(CommandError("Feed failed"))
        idle()
        assertEquals("Feed failed", dialogText())
        assertFalse(fragment.isRefreshing)
        assertTrue(ran)
    }

    @Test
    fun leavingTheProfileEditorSavesTheChangesOrDropsThem() {
        app.backend.put("/users/1", """{"id": 1}""")
        app.startMainActivity()
        val fragment = ProfileEditFragment.create()
        FragmentNavigator.showFragment(fragment)
        idle()
        var completed = 0
        // Leaves a pending bio change. Kind 17 with true saves it to the backend and completes
        // asynchronously, so the test waits for the first completion.
        User.current().changes["bio"] = "Hi"
        SwitchLambda(fragment, MNAction { completed++ }, 17)(true)
        waitFor("the save") { completed == 1 }
        assertEquals("Hi", app.backend.get("/users/1")!!.asJsonObject["bio"].asString)
        User.current().changes["bio"] = "Bye"
        // With false, the change to Bye is dropped: completion happens at once, the changes are
        // cleared, and the backend still holds Hi.
        SwitchLambda(fragment, MNAction { completed++ }, 17)(false)
        assertEquals(2, completed)
        assertTrue(User.current().changes.isEmpty())
        assertEquals("Hi", app.backend.get("/users/1")!!.asJsonObject["bio"].asString)
    }

    @Test
    fun avatarIndicatorShowsTheCountOrAZeroInItsOwnStyle() {
        val avatar = AvatarView(context)
        // With the indicator on and a count of 4, the view is visible, reads 4 and is red.
        avatar.avatarModel = AvatarModel(showActivityIndicator = true, activityIndicatorCount = 4)
        assertEquals(View.VISIBLE to "4", avatar.indicatorView.visibility to avatar.indicatorView.text.toString())
        assertEquals(Color.RED, (avatar.indicatorView.background as ColorDrawable).color)
        // The zero flag hides the view, shows 0 whatever the count, and switches the background to
        // light grey.
        avatar.avatarModel = AvatarModel(isActivityIndicatorZero = true, activityIndicatorCount = 4)
        assertEquals(View.GONE to "0", avatar.indicatorView.visibility to avatar.indicatorView.text.toString())
        assertEquals(Color.LTGRAY, (avatar.indicatorView.background as ColorDrawable).color)
    }

    @Test
    fun badgeColourIsKeptAndPaintsTheLayout() {
        val badge = BadgeView(context)
        val layout = FrameLayout(context)
        val red = MNColor(Color.RED)
        // Kind 20 keeps the colour on the badge and also paints the layout's background with it.
        SwitchLambda(badge, red, 20)(layout)
        assertEquals(red, badge.badgeColor)
        assertEquals(Color.RED, (layout.background as ColorDrawable).color)
    }

    @Test
    fun pulsarDrawsACirclePerRingInTheStylesColour() {
        val circles = mutableListOf<Pair<Float, Float>>()
        // Delegates drawing to a CanvasDrawScope but overrides drawCircle, so each circle's radius
        // and alpha are recorded and its colour is checked against the style.
        val scope = object : DrawScope by CanvasDrawScope() {
            override fun drawCircle(color: androidx.compose.ui.graphics.Color, radius: Float, center: androidx.compose.ui.geometry.Offset, alpha: Float, style: androidx.compose.ui.graphics.drawscope.DrawStyle, colorFilter: androidx.compose.ui.graphics.ColorFilter?, blendMode: androidx.compose.ui.graphics.BlendMode) {
                assertEquals(androidx.compose.ui.graphics.Color.Red, color)
                circles += radius to alpha
            }
        }
        // Two pulsar states should give two circles in list order, each with the state's alpha;
        // the expected radii equal the dp values.
        SwitchLambda(arrayListOf(PulsarState(10.dp, 0.5f), PulsarState(20.dp, 0.25f)), PulsarStyle(androidx.compose.ui.graphics.Color.Red), 21)(scope)
        assertEquals(listOf(10f to 0.5f, 20f to 0.25f), circles)
    }

    @Test
    fun infiniteLoadingAndDrilldownListsRenderTheirItems() {
        // A two-item pageable model; kind 22 should hand each item to the given lambda.
        val pages = object : PageableModel<Int, String> {
            override val count = 2
            override fun get(index: Int) = listOf("first", "second")[index]
        }
        val rendered = mutableListOf<Any?>()
        // The selection holds a single regular item, Paris, which kind 29 should pass to the row
        // lambda.
        val selection = DrilldownSelectionModel(emptyList()).apply { selectedItems += DrilldownRendererData.RegularItem("Paris") }
        val row = { item: DrilldownRendererData, _: Composer, _: Int -> rendered += (item as DrilldownRendererData.RegularItem).value }
        app.setComposeContent {
            LazyColumn {
                SwitchLambda(InfiniteLoadingModel(pages), { item: Any? -> rendered += item }, 22)(this)
                SwitchLambda(selection, row, 29)(this)
            }
        }
        // distinct() is applied because the item lambdas can run again when the list recomposes.
        assertEquals(listOf("first", "second", "Paris"), rendered.distinct())
    }

    @Test
    fun recordingNoticeNamesTheHostSaysWhetherItRecordsAndLeaveLeaves() {
        app.startMainActivity()
        val fragment = LiveBroadcastFragment()
        FragmentNavigator.showFragment(fragment)
        idle()
        // The live space is recording, so the notice should open with the recording sentence.
        fragment.viewModel.liveSpace = LiveSpace(true).apply { isRecording = true }
        // Kind 23 configures the builder with the host name Sam before show(). The resulting
        // dialog must not close on an outside touch, and its positive button leaves the broadcast
        // screen.
        SmallDialogBuilder().also { SwitchLambda(fragment, 23, "Sam")(it) }.show()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Sam is live", dialogText(androidx.appcompat.R.id.alertTitle))
        assertTrue(dialogText().startsWith("This broadcast is recorded."))
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelableOnTouchOutside)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(top() === fragment)
    }

    @Test
    fun composerShowsTheCharactersLeft() {
        val composer = ComposerComponent(context).apply { model.inputLimit = 500 }
        val counter = CustomEditText(context)
        // 505 characters against a limit of 500 leaves -5, which is written into the counter view.
        SwitchLambda(composer, SpannableStringBuilder("a".repeat(505)), 25)(counter)
        assertEquals("-5", counter.text.toString())
    }

    @Test
    fun keyboardChangesReachTheListenerOnce() {
        val activity = app.startMainActivity()
        val view = FrameLayout(activity).also { activity.setContentView(it) }
        idle()
        val seen = mutableListOf<Boolean>()
        // The keyboard starts as visible and the insets are empty, so the first dispatch reports
        // the change to hidden. The identical second dispatch changes nothing and is not reported.
        KeyboardHandler.isKeyboardVisible = true
        KeyboardHandler.listen(view, MNConsumer { seen += it })
        val insets = WindowInsetsCompat.Builder().build()
        ViewCompat.dispatchApplyWindowInsets(view, insets)
        ViewCompat.dispatchApplyWindowInsets(view, insets)
        assertEquals(listOf(false), seen)
    }

    @Test
    fun htmlWalkKeepsInlineTagsAndSplitsTextAroundImages() {
        val component = HtmlBlocksComponent()
        val pending = StringBuilder()
        // Kind 28 takes one node at a time. Inline text gathers in pending and is flushed into a
        // text block when an image arrives, and the p element is skipped.
        val walk = SwitchLambda(pending, component, 28)
        Jsoup.parse("""<b>x</b>text<img src="a.png"><p>skip</p><i>y</i><a href="h"><img src="b.png"></a>""").body().childNodes().forEach { walk(it) }
        val blocks = component.rootView as android.view.ViewGroup
        val shown = (0 until blocks.childCount).map { blocks.getChildAt(it) }.map { (it as? TextView)?.text?.toString() ?: (it as ImageView).tag }
        // Bold and plain text join into xtext before image a.png, and y becomes its own block
        // before the linked image b.png. Nothing is left pending at the end.
        assertEquals(listOf("xtext", "a.png", "y", "b.png"), shown)
        assertEquals("", pending.toString())
    }

    @Test
    fun openingAGiftsChatChecksTheMessageFirst() {
        val activity = app.startMainActivity()
        // Only message 5 is stubbed, so loading message 6 fails, and the test expects a toast that
        // starts with 404.
        app.backend.put("/messages/5", """{"id": 5, "user": {"id": 9, "name": "Sam", "networkId": 7}}""")
        val opened = mutableListOf<Any?>()
        val dialog = SmallDialog().also { it.show(activity.supportFragmentManager, null) }
        // Kind 9 acts as the failure handler, clearing the flag, dismissing the dialog and
        // toasting the error, as in the failed-gift test.
        val failed = SwitchLambda(SmallDialogScopeImpl(dialog), mutableStateOf(true), 9)
        for (id in listOf(5L, 6L)) {
            val message = ChatMessageData(id, UserData(9, "Sam", 7))
            // The navigation runs inside a main-scope coroutine, and kind 20 of SwitchingAction
            // passes the message's sender id to the opened list.
            MainScope().launch { ChatNavigationCoroutine(ReceivedGiftDialog(), message, SwitchingAction({ userId: Any? -> opened += userId }, message, 20), failed) }
            // Message 5 should open the chat for sender 9, while message 6 should leave opened at
            // one entry and produce a toast instead.
            waitFor("message $id") { opened.size == 1 && (id == 5L || ShadowToast.getTextOfLatestToast() != null) }
        }
        assertEquals(listOf<Any?>(9L), opened)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("404"))
    }
}
