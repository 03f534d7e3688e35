package com.syrino.android.features.profile.screens

import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy.*
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.InternalMembershipStatusFragmentModel
import com.syrino.android.features.profile.components.LinkEditModel
import com.syrino.android.features.webui.WebJSHooks
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.testing.*
import com.syrino.android.ui.components.subcomponent.title.RichGutterModel
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileScreenLambdaTest {
    @get:Rule val app = AppRule()

    @Test
    fun links() {
        var saved = 0
        val f = PersonalLinksEditFragment().apply { listCreator.items += LinkEditModel() }
        for (error in listOf(true, false)) {
            f.listCreator.items[0].hasError = error
            ProfileScreenLambda(f, ProfileSaveCallback({ saved++ }, 3), 0)()
        }
        assertEquals(1 to 1, saved to ShadowToast.shownToastCount())
    }

    @Test
    fun webHooks() {
        app.startMainActivity()
        val web = WebFragment()
        val r = FragmentNavigator.showFragmentForResult(web).also { idle() }
        val view = web.view as WebView
        val h = shadowOf(view).getJavascriptInterface("AppHooks") as WebJSHooks
        val t = web.getPrimaryTitle().model
        val g = RichGutterModel().also { t.leftItems["ID:Left_Title"] = it }
        h.setHeaderAttribution("""{"title":"Ann","lineColor":"#FF0000"}""")
        h.setHeaderButton("""{"text": "Save"}""")
        idle()
        assertEquals("Ann", g.titleText!!.get(view.context))
        assertEquals(-65536 to "Save", t.dividerColor!!.color to t.rightText)
        var ran = false
        web.pendingAction = MNAction { ran = true }
        h.goBack()
        h.openDeepLink("/spaces/5")
        h.returnToApp("""{"data": {"a": 1}}""")
        idle()
        assertTrue(ran && web.pendingAction == null && web.isBackAllowed)
        assertEquals("""{"a":1}""", r.getCompleted().getString("result"))
    }

    @Test
    fun onboarding() {
        app.startMainActivity()
        val m = InternalMembershipStatusFragmentModel()
        for ((status, strategy) in listOf("approved" to INTERNAL_GATES, "rejected" to MEMBERSHIP_STATUS)) {
            ProfileScreenLambda(InviteRequestUpdateData(status), m, 20)()
            assertEquals(strategy, InternalOnboarding.navigator.strategy)
        }
        app.backend.put("/bundles/0/membership_status", """{"planId":4}""")
        ProfileScreenLambda(FragmentNavigator.subscriptionHandler, m, 22)()
        waitFor("status") { m.statusData?.planId == 4L }
    }

    @Test
    fun promo() {
        app.startMainActivity()
        val space = OwnableSpace(5)
        for ((p, screen) in listOf(false to AboutFlexSpaceFragment::class.java, true to FlexSpaceFragment::class.java)) {
            space.isPublic = p
            val shown = mutableStateOf(true)
            ProfileScreenLambda(MNSpaceScope(space), shown, 26)()
            idle()
            assertTrue(!shown.value && FragmentNavigator.isShowingFragment(screen))
        }
    }
}
