/*
 * Drives CallbackDispatcher2, which takes a target and a kind and accepts an argument. It covers
 * onboarding and request flows: the category footer's skip state, flow screens that move their
 * strategy forward, AI item and about-me suggestion requests, and footer fades. Animated or
 * asynchronous kinds are followed by idling the main looper for a fixed time, or by polling with
 * waitFor.
 */
package app.callbacks

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.CategoryData
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.ai.screens.AiChatCompletionItemsFragment
import com.syrino.android.features.onboarding.external.component.*
import com.syrino.android.features.onboarding.external.screens.*
import com.syrino.android.features.onboarding.external.strategy.ExternalNoOpStrategy
import com.syrino.android.testing.*
import com.syrino.android.ui.components.LegacyButtonModel
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class CallbackDispatcher2Test : AppTest() {
    private fun run(t: Any, kind: Int, arg: Any?) = CallbackDispatcher2(t, kind).accept(arg)

    @Test
    fun categoryFooter() {
        for (selected in listOf(true, false)) {
            val fragment = ExternalNetworkCategoryFragment()
            val model = fragment.viewModel
            // With the single category unselected, kind 22 turns the next button into a skip; when
            // it is selected, it does not.
            model.categories += SelectableCategory(CategoryData(1, "a")).apply { isSelected = selected }
            model.footerModel = ExternalOnboardingFooterModel()
            run(fragment, 22, 0)
            assertEquals(!selected, model.footerModel!!.isNextButtonSkip)
        }
    }

    @Test
    fun flowKindsGoForward() {
        app.startMainActivity()
        // Location is granted up front for the share-location kind in the list below.
        shadowOf(MBApplication.instance).grantPermissions(ACCESS_FINE_LOCATION)
        listOf<(ExternalNoOpStrategy) -> Triple<Any, Int, Any>>(
            { Triple(ExternalRaiseCurtainFragment(it), 27, ExternalRaiseCurtainFragmentModel(it)) },
            { Triple(ExternalShareLocationFragment(it), 28, ButtonModel()) },
        ).forEach { make ->
            val strategy = ExternalNoOpStrategy()
            val (target, kind, arg) = make(strategy)
            run(target, kind, arg)
            // Two seconds of looper time lets delayed work run before checking that the no-op
            // strategy reports no current screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertNull(strategy.currentScreenType)
        }
    }

    @Test
    fun requestKinds() {
        app.startMainActivity()
        val ai = AiChatCompletionItemsFragment()
        run(ai, 12, LegacyButtonModel())
        // Kind 12 starts the AI items request; the answer is polled until it includes an item
        // count of 5.
        waitFor("items") { "\"item_count\":5" in ai.answer }
        val about = AboutMeSuggestionFragment.create(AboutMeQuestions(listOf("Why?")))
        FragmentNavigator.showFragment(about)
        idle()
        ((about.rootView as ViewGroup).getChildAt(1) as EditText).setText("Because")
        val go = ButtonModel()
        run(about, 6, go)
        // Submission is over once the fragment stops submitting and the button is no longer busy.
        waitFor("suggestion") { !about.isSubmitting && !go.isBusy }
        assertEquals("Because", app.backend.get("/about_me/suggestions")!!.asJsonArray[0].asJsonObject["answers"].asJsonObject["Why?"].asString)
    }

    @Test
    fun footerFades() {
        val footer = ExternalOnboardingFooterComponent()
        app.startMainActivity().addContentView(footer.rootView, ViewGroup.LayoutParams(-1, -2))
        // The last direction is forward, and each second of looper time lets the fade finish, so
        // the action button ends fully opaque.
        for (forward in listOf(true, false, true)) {
            run(footer, 20, forward)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals(1f, footer.binding.actionButton.alpha)
    }
}
