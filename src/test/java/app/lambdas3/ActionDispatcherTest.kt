package app.lambdas3

import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonComponent
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.spinner.SpinnerComponent
import com.syrino.android.features.chat.component.ComposerBarDisabledComponent
import com.syrino.android.features.chat.component.ConversationListItemComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatSeparatorComponent
import com.syrino.android.features.chat.component.detail.ChatTypingComponent
import com.syrino.android.features.chat.component.detail.message.ChatEmojiComponent
import com.syrino.android.features.chat.component.detail.message.ChatFileComponent
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.settings.components.SettingsEditComponent
import com.syrino.android.features.settings.components.SettingsLabelComponent
import com.syrino.android.features.settings.components.SettingsSwitchCardComponent
import com.syrino.android.features.settings.components.SettingsSwitchComponent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.features.detail.components.PostNavigationCardModel
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.models.Person
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.drawer.DrawerHostAdapter
import com.syrino.android.features.drawer.components.collections.FlexSpaceCollectionOverflowItem
import com.syrino.android.features.gamification.models.Gift
import com.syrino.android.features.gamification.models.GiftTransactionDetailsModel
import com.syrino.android.features.gamification.screens.ReceivedGiftDialog
import com.syrino.android.features.gamification.screens.SendGiftDialog
import com.syrino.android.features.hashtags.fragments.HashtabFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragment
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalForgotPasswordSubPrimeStrategy
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.settings.fragments.SettingsProductsFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    @get:Rule val app = AppRule()

    @Test
    fun componentBindingsBindTheComponentsOwnRootView() {
        val cases = listOf(
            ActionCardComponent().let { it.rootView to { it.binding.root } },
            PostNavigationCardComponent(PostNavigationCardModel()).let { it.rootView to { it.binding.root } },
            EditComponent(android.widget.EditText(org.robolectric.RuntimeEnvironment.getApplication()), EditModel()).let { it.rootView to { it.binding.root } },
            SettingsEditComponent().let { it.rootView to { it.binding.root } },
            SettingsLabelComponent().let { it.rootView to { it.binding.root } },
            SettingsSwitchCardComponent().let { it.rootView to { it.binding.root } },
            SettingsSwitchComponent().let { it.rootView to { it.binding.root } },
            HashtagListItemComponent().let { it.rootView to { it.binding.root } },
            FloatingActionButtonComponent().let { it.rootView to { it.binding.root } },
            ComposerBarDisabledComponent().let { it.rootView to { it.binding.root } },
            ConversationListItemComponent().let { it.rootView to { it.binding.root } },
            SearchBarComponent().let { it.rootView to { it.binding.root } },
            ChatAttributionComponent().let { it.rootView to { it.binding.root } },
            ChatSeparatorComponent().let { it.rootView to { it.binding.root } },
            ChatTypingComponent().let { it.rootView to { it.binding.root } },
            SpinnerComponent().let { it.rootView to { it.binding.root } },
            ChatEmojiComponent().let { it.rootView to { it.binding.root } },
            ChatFileComponent().let { it.rootView to { it.binding.root } },
        )
        for ((root, bound) in cases) assertSame(root, bound())
    }

    @Test
    fun giftActionsOpenTheSendersProfileAndChatAndCloseTheSendDialog() {
        val activity = app.startMainActivity()
        val sender = Person(5, "Sam")
        GiftTransactionDetailsModel(sender).onSenderClicked()
        idle()
        val modal = activity.supportFragmentManager.findFragmentByTag(FullScreenContainerDialog.TAG) as FullScreenContainerDialog
        assertEquals(5L, (modal.childFragmentManager.findFragmentById(R.id.full_screen_container) as ProfileFragment).userId)
        FullScreenContainerDialog.forceDismissIfShowing(true)
        ReceivedGiftDialog().apply { gift = Gift(sender) }.onReplyClicked()
        waitFor("the chat") { FragmentNavigator.getCurrentFragment() is PairConversationDetailFragment }
        assertEquals(5L, app.backend.get("/conversations")!!.asJsonArray[0].asJsonObject["member_id"].asLong)
        // onComplete runs while the dialog is still open, then it closes
        var openAtComplete = false
        lateinit var send: SendGiftDialog
        send = SendGiftDialog { openAtComplete = send.isAdded }
        send.showNow(activity.supportFragmentManager, null)
        send.onGiftSent()
        idle()
        assertTrue(openAtComplete)
        assertFalse(send.isAdded)
    }

    @Test
    fun drawerPagesSettingsTitleOverflowAndPasswordSentAlert() {
        val activity = app.startMainActivity()
        val pages = DrawerHostAdapter(activity)
        assertEquals(1, pages.itemCount)
        assertSame(pages.drawerFragmentLazy.value, pages.createFragment(0))
        val settings = SettingsRootFragment().also { it.show() }
        waitFor("the settings screen") { settings.view != null }
        val title = settings.titleComponent.model
        assertEquals(1 to TitleColorStyle.DEFAULT, title.cornerStyle to title.colorStyle)
        var clicked = false
        FlexSpaceCollectionOverflowItem { clicked = true }.onClick()
        assertTrue(clicked)
        // The alert disables its model and signs in again with the onboarding credentials
        ExternalOnboarding.userCredentials.email = "ann@example.com"
        ExternalForgotPasswordSubPrimeStrategy().apply { goForward(); idle(); goForward(); idle() }
        val alert = FragmentNavigator.getCurrentFragment() as ExternalAlertPasswordSentFragment
        alert.viewModel.onAlertConfirmed()
        assertFalse(alert.viewModel.isEnabled)
        waitFor("the sign-in") { app.backend.get("/sessions") != null }
        assertEquals("ann@example.com", app.backend.get("/sessions")!!.asJsonArray[0].asJsonObject["email"].asString)
    }

    @Test
    fun argumentKindsFallBackToTheirDefaultsOnlyWithoutTheArgument() {
        val space = FlexSpace(3)
        val owned = OwnableSpace(4)
        fun <T : androidx.fragment.app.Fragment> T.with(args: Bundle?) = apply { arguments = args }
        assertEquals(0L, SettingsProductsFragment().bundle.id)
        assertEquals(SettingsPurchasesListFragment.Target.UPCOMING_CHARGES, SettingsPurchasesListFragment().target)
        assertSame(FlexSpace.EMPTY, SpaceManagementFragment().space)
        assertSame(space, SpaceManagementFragment().with(bundleOf("space" to space)).space)
        assertEquals(2, StrictPrivacyPopup().type)
        assertEquals(1, StrictPrivacyPopup().with(bundleOf("type" to 1)).type)
        assertSame(OwnableSpace.EMPTY, HashtabFragment().modelFactory.space)
        assertSame(owned, HashtabFragment().with(bundleOf("space" to owned)).modelFactory.space)
    }
}
