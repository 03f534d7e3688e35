package app.dispatch4

import app.deeplink.DeferredAction
import app.prompts.TransitionAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.navigation.FragmentNavigator.getCurrentFragment
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.posts.global.fragments.*
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.user.api.UserUpdatedEvent
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchedLambdaTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun supportUseIsSavedToTheMember() {
        app.backend
        AppSession.user = User(UserData(1, "Test Member", 7))
        SwitchedLambda(object : SubscriptionHandler {}, 21)()
        waitFor("the commit") { User.current().changes.isEmpty() }
        assertEquals(true, app.backend.get("/me")!!.asJsonObject["usedIntercom"].asBoolean)
    }

    @Test
    fun actionKinds() {
        app.startMainActivity()
        var ran = 0
        var heard: Any? = null
        MBApplication.scope.launch { heard = EventBus.events.first() }
        idle()
        val card = LargeIndividualPromptCard(listOf(IndividualProfilePrompt("Photo"), IndividualProfilePrompt("Bio"))).apply { goToTransitionState() }
        val composer = ComposerComponentModel()
        val model = GlobalCreationFragmentModel()
        val creation = GlobalCreationFragment().apply { show() }
        idle()
        listOf(UserActivityEvent() to 0, TransitionAction(card) to 7, card to 8, DeferredAction(composer, MNAction { ran++ }, 2) to 10, MNAction { ran++ } to 17)
            .forEach { (target, kind) -> SwitchedLambda(target, kind)() }
        model.startSelectingSpace()
        creation.toggleSpaceSelection()
        val selecting = creation.viewModel.selectingSpace
        creation.toggleSpaceSelection()
        idle()
        assertTrue(heard is UserUpdatedEvent && card.promptIndex == 1 && !card.isTransitionState && composer.uploadedPercent == 100)
        assertTrue(ran == 2 && model.selectingSpace && selecting && getCurrentFragment() !== creation)
    }
}
