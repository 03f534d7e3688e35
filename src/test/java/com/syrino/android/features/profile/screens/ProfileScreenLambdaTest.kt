/*
 * Exercises ProfileScreenLambda, which is built from one or two arguments plus a kind number and
 * then invoked with no arguments; L is an alias for it. Each test gives a kind the objects it acts
 * on and checks the effect. The areas covered are link saving, web page hooks, internal onboarding
 * navigation and status loading, promo and screen navigation, a batch of value and callback kinds,
 * camera opening and GIF decoding. Many effects land on the main looper or come through the fake
 * backend, so steps are followed by idle or waitFor before any assertion.
 */
package com.syrino.android.features.profile.screens

import android.webkit.WebView
import android.util.Base64
import coil.decode.ImageDecoderDecoder
import coil.decode.ImageSource
import coil.request.Options
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.content.posts.global.components.FeatureSelectionModel
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.features.onboarding.external.strategy.ExternalNoOpStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalNetworkCreationPrimeStrategy
import featureselection.FeatureEntry
import io.intercom.android.sdk.blocks.ConversationRatingCard
import androidx.appcompat.app.AlertDialog
import asyncops.CompletionCallback
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AttendeeInfo
import androidx.compose.runtime.mutableStateOf
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.data.json.*
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.models.*
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy.*
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.InternalMembershipStatusFragmentModel
import com.syrino.android.features.profile.components.LinkEditModel
import com.syrino.android.features.profile.models.*
import com.syrino.android.features.webui.WebJSHooks
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.testing.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.subcomponent.title.RichGutterModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.MainScope
import org.junit.Assert.*
import org.junit.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

private typealias L = ProfileScreenLambda

class ProfileScreenLambdaTest : AppTest() {
    @Test
    fun links() {
        var saved = 0
        // One link row is added, then toggled into an error state and back to valid across the two
        // runs.
        val f = PersonalLinksEditFragment().apply { listCreator.items += LinkEditModel() }
        for (error in listOf(true, false)) {
            f.listCreator.items[0].hasError = error
            // Over both runs, the save callback runs once and exactly one toast is shown in total.
            ProfileScreenLambda(f, ProfileSaveCallback({ saved++ }, 3), 0)()
        }
        assertEquals(1 to 1, saved to ShadowToast.shownToastCount())
    }

    @Test
    fun webHooks() {
        app.startMainActivity()
        val web = WebFragment()
        // showFragmentForResult returns a result holder that completes when the page returns to
        // the app. idle lets the web view attach first.
        val r = FragmentNavigator.showFragmentForResult(web).also { idle() }
        val view = web.view as WebView
        // Takes the hooks object registered on the web view under the name "AppHooks", so the
        // calls below enter as the page would.
        val h = shadowOf(view).getJavascriptInterface("AppHooks") as WebJSHooks
        val t = web.getPrimaryTitle().model
        // A gutter is registered under the key that the attribution hook fills, so its title can
        // be read back.
        val g = RichGutterModel().also { t.leftItems["ID:Left_Title"] = it }
        h.setHeaderAttribution("""{"title":"Ann","lineColor":"#FF0000"}""")
        h.setHeaderButton("""{"text": "Save"}""")
        idle()
        assertEquals("Ann", g.titleText!!.get(view.context))
        // -65536 is 0xFFFF0000, the opaque ARGB int for the "#FF0000" line colour set above.
        assertEquals(-65536 to "Save", t.dividerColor!!.color to t.rightText)
        h.showConfirmDialog("{}")
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(-1).performClick()
        idle()
        // The JavaScript from the confirm is saved here, before the menu's cancel replaces the
        // last evaluated script.
        val js = shadowOf(view).lastEvaluatedJavascript
        h.showMultiItemMenu("""{"items":[]}""")
        idle()
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertTrue("confirm" in js && "menuCancel" in shadowOf(view).lastEvaluatedJavascript)
        var ran = false
        // goBack is expected to run the pending action and clear it, which the assertion below
        // checks with ran and a null pendingAction.
        web.pendingAction = MNAction { ran = true }
        h.goBack()
        h.openDeepLink("/spaces/5")
        h.returnToApp("""{"data": {"a": 1}}""")
        idle()
        assertTrue(ran && web.pendingAction == null && web.isBackAllowed)
        // The returned data object is serialized compactly into the "result" string of the
        // completed bundle.
        assertEquals("""{"a":1}""", r.getCompleted().getString("result"))
    }

    @Test
    fun onboarding() {
        app.startMainActivity()
        val m = InternalMembershipStatusFragmentModel()
        // Kind 20 moves the internal onboarding flow to INTERNAL_GATES for an approved invite
        // request and to MEMBERSHIP_STATUS for a rejected one.
        for ((status, strategy) in listOf("approved" to INTERNAL_GATES, "rejected" to MEMBERSHIP_STATUS)) {
            ProfileScreenLambda(InviteRequestUpdateData(status), m, 20)()
            assertEquals(strategy, InternalOnboarding.navigator.strategy)
        }
        // Kind 22 fetches the membership status of bundle 0 and stores it in the model's
        // statusData.
        app.backend.put("/bundles/0/membership_status", """{"planId":4}""")
        ProfileScreenLambda(FragmentNavigator.subscriptionHandler, m, 22)()
        waitFor("status") { m.statusData?.planId == 4L }
    }

    @Test
    fun promo() {
        app.startMainActivity()
        val space = OwnableSpace(5)
        // Kind 26 hides the promo by setting the state to false. It then shows the About screen
        // for a private space and the space itself for a public one.
        for ((p, screen) in listOf(false to AboutFlexSpaceFragment::class.java, true to FlexSpaceFragment::class.java)) {
            space.isPublic = p
            val shown = mutableStateOf(true)
            ProfileScreenLambda(MNSpaceScope(space), shown, 26)()
            idle()
            assertTrue(!shown.value && FragmentNavigator.isShowingFragment(screen))
        }
    }

    @Test
    fun screens() {
        app.startMainActivity()
        val c = MainContainerFragment()
        // Kinds 3, 13 and 14 each navigate; each pair gives the lambda and the fragment type it
        // must show.
        for ((l, shown) in listOf(
            L(MainScope(), FlexSpaceMicroWithRoleData(5, null, null), 3) to FlexSpaceFragment::class.java,
            L(SpaceMembersFragment.MemberListType.HOSTS, c, 13) to SpaceMembersFragment::class.java,
            L("past", c, 14) to EventsFragment::class.java,
        )) {
            l()
            idle()
            assertTrue(FragmentNavigator.isShowingFragment(shown))
        }
    }

    @Test
    fun values() {
        val a = app.startMainActivity()
        val got = mutableListOf<Any?>()
        val s = MainScope()
        val u = User(UserData(2, "Bo", 7))
        val p = Person(5, "Ann")
        val m = YourProfileFragmentModel(null)
        val sp = LiveSpeakerAdapter()
        val f = LiveBroadcastFragment().apply { liveSpeakerAdapter = sp }
        val lo = LiveBroadcastLoadingModel()
        val pr = PresenceData()
        val n = AtomicInteger(2)
        // The callback appends the counter object itself, so the list comparison below checks
        // identity, not the count.
        val done = object : CompletionCallback { override fun onComplete() { got += n } }
        val d = DropdownModel("", listOf(1, 2), MNResponder { it })
        val ft = Feature(null)
        val c = ConversationRatingCard()
        // All lambdas run in list order, and their results are kept in r for the dropdown adapter
        // check.
        val r = listOf(
            L(GeneratedAboutMeState.Default { got += 1 }, s, 1),
            L(GeneratedAboutMeState.Success { got += 2 }, s, 1),
            L(s, UserState.Success(u, {}, {}, {}, ScrollTargetState(null), GeneratedAboutMeState.Loading), 2),
            L(s, PersonState.Success(p), 4),
            L(lo, f, 17),
            L(f, AttendeeInfo("a"), 18),
            L(MNConsumer<PresenceData> { got += it }, pr, 21),
            L(DropdownComponent(a, d), d, 24),
            L(n, done, 25),
            L(n, done, 25),
            L(m, p, 27),
            L(FeatureSelectionModel { got += it }, FeatureEntry(ft), 23),
            L(c, a, 19),
        ).map { it() }
        idle()
        // The counter appears once although kind 25 runs twice with it at 2. The Default state's 1
        // is recorded after the Success state's 2 and after the other callbacks.
        assertEquals(listOf(2, pr, n, ft, 1), got)
        // Kind 2 sets the current user. Kind 17 hides loading and turns on the local speaker. Kind
        // 18 sets the active speaker id. Kind 27 stores the person in the model. The adapter from
        // kind 24 counts the dropdown's two items. Kind 19 records the activity in openedIn.
        assertEquals(listOf(u, true, "a", p, 2, a), listOf(User.current(), lo.isGone && f.isLocalSpeaker && sp.showsLocalSpeaker,
            sp.activeSpeakerId, m.person, (r[7] as DropdownComponentAdapter).count, c.openedIn))
        assertEquals(a.getString(2131888479), ShadowToast.getTextOfLatestToast())
        // Kind 4 logs the loaded person's name.
        assertTrue(ShadowLog.getLogs().any { it.msg == "Profile loaded: Ann" })
    }

    @Test
    fun photoCameraAndGif() {
        val a = app.startMainActivity()
        // Kind 11 with a ButtonModel and kind 12 with a StackedAvatarModel both open the camera.
        // isExistingUser is false only when the network-creation strategy is used.
        for ((st, k) in listOf(ExternalNetworkCreationPrimeStrategy() to 11, ExternalNoOpStrategy() to 11, ExternalNoOpStrategy() to 12)) {
            L(ExternalProfilePhotoFragmentModel(st), if (k == 11) ButtonModel() else StackedAvatarModel(), k)()
            idle()
            assertEquals(st !is ExternalNetworkCreationPrimeStrategy, (top() as CameraFragment).isExistingUser)
        }
        val gif = okio.Buffer().write(Base64.decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==", 0))
        // The buffer holds the decoded bytes of the embedded image. Kind 5 runs the decoder and
        // returns a Drawable whose intrinsic width must be 1.
        assertEquals(1, (L(ImageDecoderDecoder(ImageSource(gif, a), Options(a), true), null, 5)() as android.graphics.drawable.Drawable).intrinsicWidth)
    }
}
