/*
 * Renders ScreenDispatcher once for each id from 0 to 29 in one Compose tree and checks the text
 * each id produces. Each table row gives the dispatcher a first and second argument; rows that
 * pass the shared content lambda expect its "framed" text, while the others expect text drawn from
 * the arguments themselves. Every row sits in a Box tagged with its id, so after composing the
 * test finds each tag's node and joins the texts beneath it. The received-gifts fragment is shown
 * and loaded first because two rows reuse that instance.
 */
package app.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.scope.MNUserScope
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.automations.dialogs.AutomationOnScreenDialog
import com.syrino.android.features.badges.screens.BadgeListFragment
import com.syrino.android.features.chat.compose.models.ChatMessageTypeModel
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment
import com.syrino.android.features.gamification.models.SendGiftModel
import com.syrino.android.features.gamification.screens.ReceivedGiftDialog
import com.syrino.android.features.gamification.screens.ReceivedGiftsFragment
import com.syrino.android.features.gamification.screens.Recipient
import com.syrino.android.features.migration.screens.SentVerifyEmailPopup
import com.syrino.android.features.notifications.screens.NotificationFragment
import com.syrino.android.features.onboarding.external.screens.ExternalChooserComposeFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment
import com.syrino.android.features.onboarding.external.screens.SplashChooserTransitionFragment
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.ExternalNetworkSearchFragment
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.screens.LongTextCustomFieldFragment
import com.syrino.android.features.profile.screens.ProfileDecorationHost
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.settings.fragments.SettingsPrivateResponsesFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarState
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScopeImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenDispatcherTest : AppTest() {
    /**
     * Marker value: a row whose second argument is this object gets the enclosing BoxScope
     * instead, which only exists during composition.
     */
    private val box = Any()

    /**
     * Collects display texts and editable texts over the nodes allNodes yields for this node, in
     * that order; the caller joins them with spaces, so "Ada 🎁" may come from one text or two.
     */
    private fun SemanticsNode.texts() = allNodes().flatMap {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText))
    }.map { it.text }

    @Test
    fun eachIdRecomposesItsComposable() {
        // Gift 4 is stored so the fragment's list is not empty; row 13 expects its name "Golden
        // Star".
        app.backend.put("/users/1/received_gifts/4", """{"id": 4, "name": "Golden Star"}""")
        val activity = app.startMainActivity()
        val gifts = ReceivedGiftsFragment().also { FragmentNavigator.showFragment(it) }
        // Both conditions are needed because rows 12 and 13 pass this same instance and row 13
        // expects the loaded gift.
        waitFor("the gifts") { gifts.isAdded && gifts.viewModel.gifts.isNotEmpty() }
        val content: @Composable () -> Unit = { BasicText("framed") }
        val preview: @Composable () -> Unit = { BasicText("preview") }
        val running: @Composable () -> Unit = { BasicText("running") }
        val padding = PaddingValues(4.dp)
        // Rows 25 to 27 pass the current user, and their expected texts assume it is shown as
        // "Test Member".
        val user = User.current()
        // Row 14 needs a composable taking a person and a selected-person state; this wraps
        // Recipient for the dispatcher to call.
        val row: @Composable (Person, MutableState<Person?>) -> Unit = { p, s -> Recipient(p, s) }
        // id to (first, second, what it shows)
        val table = listOf<Triple<Int, Pair<Any, Any>, String>>(
            Triple(0, preview to running, "running"),
            Triple(1, content to SentVerifyEmailPopup(), "framed"),
            Triple(2, content to CustomFieldsDrilldownFragment(), "framed"),
            Triple(3, AutomationOnScreenDialog().apply { message = "Welcome aboard" } to SmallDialogScopeImpl(SmallDialog()), "Welcome aboard"),
            Triple(4, content to NotificationFragment(), "framed"),
            Triple(5, NotificationFragment() to box, "No notifications yet"),
            Triple(6, content to BadgeListFragment(), "framed"),
            Triple(7, ExternalChooserComposeFragment() to padding, "Find your network"),
            Triple(8, ExternalSplashComposeFragment() to padding, "Welcome"),
            Triple(9, SplashChooserTransitionFragment() to padding, "Welcome"),
            Triple(10, Person(2, "Ada") to listOf("gift"), "Ada 🎁"),
            Triple(11, ReceivedGiftDialog().apply { message = "A gift for you" } to SmallDialogScopeImpl(SmallDialog()), "A gift for you"),
            Triple(12, content to gifts, "framed"),
            Triple(13, gifts to padding, "Golden Star"),
            Triple(14, SendGiftModel(listOf(Person(3, "Bo"))) to row, "Bo"),
            Triple(15, Person(4, "Cy") to mutableStateOf<Person?>(null), "Cy"),
            Triple(16, content to SettingsPrivateResponsesFragment(), "framed"),
            Triple(17, CustomField("Favourite tree") to { _: CustomField -> }, "Favourite tree"),
            Triple(18, ExternalNetworkSearchFragment() to padding, "Find your network"),
            Triple(19, DrilldownSelectionModel(listOf(DrilldownRendererData.RegularItem("Garden Club"))) to { _: Any -> }, "Garden Club"),
            Triple(20, DrilldownRendererData.RegularItem("Seed Circle") to { _: Any -> }, "Seed Circle"),
            Triple(21, ChatMessageTypeModel.EmojiMessage("🌱") to {}, "🌱"),
            Triple(22, content to LongTextCustomFieldFragment(), "framed"),
            Triple(23, content to ProfileDecorationHost(), "framed"),
            Triple(24, content to ProfileEditFragment(), "framed"),
            Triple(25, user to {}, "Test Member Change photo"),
            Triple(26, user to mutableStateOf("Loves compost"), "Loves compost"),
            Triple(27, UserState.Success(user, {}, {}, {}, ScrollTargetState(null), GeneratedAboutMeState.Default {}) to ScrollState(0), "Test Member"),
            Triple(28, content to ProfileFragment(), "framed"),
            Triple(29, object : MNUserScope {} to CollapsingToolbarState(), "Profile"),
        )
        val view = ComposeView(activity).apply {
            setContent {
                Column {
                    // The expected text is not destructured here; it is only used after
                    // composition.
                    table.forEach { (id, args) ->
                        Box(Modifier.testTag("$id")) {
                            // A new dispatcher is made on each composition and invoked with the
                            // ambient composer; the identity check swaps the marker for this
                            // BoxScope.
                            ScreenDispatcher(args.first, if (args.second === box) this else args.second, 0, id).invoke(currentComposer, 0)
                        }
                    }
                }
            }
        }
        // Attaching the view as content lets composition run and the semantics tree exist.
        activity.setContentView(view)
        idle()
        // The ComposeView's first child is its Compose root; the unmerged tree keeps each text
        // node separate.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        table.forEach { (id, _, shows) ->
            val node = root.allNodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == "$id" }
            // The message names the id so a failure points at its row; for example row 10 passes
            // Person(2, "Ada") with a list holding "gift" and expects "Ada 🎁".
            assertEquals("id $id", shows, node.texts().joinToString(" "))
        }
    }
}
