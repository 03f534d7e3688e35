package app.dispatch2

import android.content.Intent
import androidx.core.os.bundleOf
import app.deeplink.SpaceResultConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator.getCurrentFragment
import com.syrino.android.app.navigation.commands.NavigateToSpaceManagementSettings
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatusStep
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy.MEMBERSHIP_STATUS
import com.syrino.android.features.onboarding.internal.screens.InternalOnboardingFragment
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.testing.*
import com.syrino.android.utils.sendNavigationCommand
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionConsumerTest {
    @get:Rule val app = AppRule()

    @Test
    fun screenKindsShowTheirScreen() {
        app.startMainActivity()
        app.backend.put("/spaces/3", """{"id": 3}""")
        val live = LiveSpace(false).apply { hasViewers = true; hasRemainingInvites = true }
        var done = false
        listOf<Pair<() -> Unit, (Any?) -> Boolean>>(
            { InternalMembershipStatusStep(MEMBERSHIP_STATUS).onStepClick.accept(0) } to { it is InternalOnboardingFragment },
            { sendNavigationCommand(NavigateToSpaceManagementSettings(3, { done = true })) } to { it is SpaceManagementFragment && done },
            { LiveSpaceParticipantsFragment().apply { arguments = bundleOf("liveSpace" to live) }.onInviteToSpeak.accept(0) } to { it is InviteSpeakerFragment },
            { SpaceResultConsumer(DeepLinkContext(0, mapOf())).fetch(3) } to { it is FlexSpaceFragment },
            { ExpiredSubscriptionPopup().apply { arguments = bundleOf("space" to FlexSpace(3)) }.onPaymentResult.accept(Intent().putExtra("Key::payment_success", true)) } to { it is FlexSpaceFragment },
        ).forEach { (action, shown) ->
            val before = getCurrentFragment()
            action()
            waitFor("a screen") { getCurrentFragment().let { it !== before && shown(it) } }
        }
    }

    @Test
    fun screeningAnswersAreSentThenTheFooterIsFreed() {
        app.startMainActivity()
        val footer = InternalOnboardingFooterModel()
        InternalScreeningQuestionsFragmentModel().apply { answers["Why"] = "Fun" }.onSubmit.accept(footer)
        waitFor("the answers") { !footer.isNextButtonBusy }
        assertEquals("Fun", app.backend.get("/screening_answers")!!.asJsonArray[0].asJsonObject["answers"].asJsonObject["Why"].asString)
    }
}
