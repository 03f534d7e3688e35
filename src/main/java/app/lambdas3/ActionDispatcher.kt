/*
 * Runs one of many small actions, picked by a case index fixed at construction, as a no-argument
 * function returning Any?. Each branch casts the stored target to the type that case expects and
 * either runs side effects and returns Unit, or builds and returns a value. The values are view
 * bindings, lists, argument values, components or factories. The caller must pair each index with
 * a target of the matching type, because a wrong pairing throws ClassCastException at the cast.
 * Any index outside 0–28 falls through to the chat-file binding branch.
 */
package app.lambdas3

import app.lambda.adapters.PasswordSentConsumer
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonComponent
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.spinner.SpinnerComponent
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.databinding.ComponentActionCardBinding
import com.syrino.android.databinding.ComponentChatAttributionBinding
import com.syrino.android.databinding.ComponentChatFileBinding
import com.syrino.android.databinding.ComponentChatListItemBinding
import com.syrino.android.databinding.ComponentChatSeparatorBinding
import com.syrino.android.databinding.ComponentChatTextBinding
import com.syrino.android.databinding.ComponentChatTypingBinding
import com.syrino.android.databinding.ComponentComposerBarDisabledBinding
import com.syrino.android.databinding.ComponentEditBinding
import com.syrino.android.databinding.ComponentFloatingActionButtonBinding
import com.syrino.android.databinding.ComponentHashtagListItemBinding
import com.syrino.android.databinding.ComponentPostNavigationCardBinding
import com.syrino.android.databinding.ComponentSearchBarBinding
import com.syrino.android.databinding.ComponentSettingsEditBinding
import com.syrino.android.databinding.ComponentSettingsLabelBinding
import com.syrino.android.databinding.ComponentSettingsSwitchBinding
import com.syrino.android.databinding.ComponentSettingsSwitchCardBinding
import com.syrino.android.databinding.ComponentSpinnerBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.chat.component.ComposerBarDisabledComponent
import com.syrino.android.features.chat.component.ConversationListItemComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatSeparatorComponent
import com.syrino.android.features.chat.component.detail.ChatTypingComponent
import com.syrino.android.features.chat.component.detail.message.ChatEmojiComponent
import com.syrino.android.features.chat.component.detail.message.ChatFileComponent
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.drawer.DrawerHostAdapter
import com.syrino.android.features.drawer.components.collections.FlexSpaceCollectionOverflowItem
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.features.gamification.models.GiftTransactionDetailsModel
import com.syrino.android.features.gamification.screens.ReceivedGiftDialog
import com.syrino.android.features.gamification.screens.SendGiftDialog
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.fragments.HashtabFragment
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCaseImpl
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragmentModel
import com.syrino.android.features.settings.components.SettingsEditComponent
import com.syrino.android.features.settings.components.SettingsLabelComponent
import com.syrino.android.features.settings.components.SettingsSwitchCardComponent
import com.syrino.android.features.settings.components.SettingsSwitchComponent
import com.syrino.android.features.settings.fragments.BaseSettingsFragment
import com.syrino.android.features.settings.fragments.SettingsProductsFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.utils.sendNavigationCommand

// Runs the action selected by caseIndex against the given target.
class ActionDispatcher(
    private val target: Any,
    private val caseIndex: Int
) : () -> Any? {
    /**
     * The static result type is Any?, so each caller must know what its own index yields: Unit for
     * cases 0, 1, 2, 18 and 26, and a built value for every other case.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 reads the gift sender's id and sends a NavigateToProfile command built
                // from that id, null and true.
                val id = (target as GiftTransactionDetailsModel).sender.id
                sendNavigationCommand(NavigateToProfile(id, null, true))
                Unit
            }
            1 -> {
                // Case 1 opens a pair conversation with the sender of the dialog's gift.
                PairConversationDetailFragment.launchForMember((target as ReceivedGiftDialog).gift.sender)
                Unit
            }
            2 -> {
                val dialog = target as SendGiftDialog
                // The completion callback runs before dismiss, so it runs while the dialog is
                // still showing.
                dialog.onComplete.invoke()
                dialog.dismiss()
                Unit
            }
            // Cases 3–5, 7–11, 17, 20–25, 27, 28 and the else branch bind a generated view binding
            // to the component's rootView. Each call to bind returns a new binding object, and
            // nothing here caches it.
            3 -> ComponentActionCardBinding.bind((target as ActionCardComponent).rootView)
            4 -> ComponentPostNavigationCardBinding.bind((target as PostNavigationCardComponent).rootView)
            5 -> ComponentEditBinding.bind((target as EditComponent).rootView)
            // Reading drawerFragmentLazy.value creates the fragment on first access. The returned
            // list always holds exactly that one fragment.
            6 -> arrayListOf<NavigationDrawerFragment>((target as DrawerHostAdapter).drawerFragmentLazy.value)
            7 -> ComponentSettingsEditBinding.bind((target as SettingsEditComponent).rootView)
            8 -> ComponentSettingsLabelBinding.bind((target as SettingsLabelComponent).rootView)
            9 -> ComponentSettingsSwitchCardBinding.bind((target as SettingsSwitchCardComponent).rootView)
            10 -> ComponentSettingsSwitchBinding.bind((target as SettingsSwitchComponent).rootView)
            11 -> ComponentHashtagListItemBinding.bind((target as HashtagListItemComponent).rootView)
            12 -> {
                // Case 12 builds a TitleModel from the settings fragment and wraps it in a
                // TitleComponent. It then changes the component's own model in place, so the style
                // changes apply to the returned component.
                val model = TitleModel.createFor(target as BaseSettingsFragment<*>)
                val component: TitleComponent = TitleComponent(model)
                val componentModel = component.model
                componentModel.cornerStyle = 1
                // ifDarkLight chooses between DEFAULT_LIGHT and DEFAULT.
                componentModel.colorStyle = ifDarkLight(TitleColorStyle.DEFAULT_LIGHT, TitleColorStyle.DEFAULT)
                component
            }
            // Cases 13–16 and 19 each read one fragment argument by key, passing a fallback value
            // of the expected type alongside the key.
            13 -> (target as SettingsProductsFragment).getArgumentSafe("bundle", BundleThinData())
            14 -> (target as SettingsPurchasesListFragment)
                .getArgumentSafe("type", SettingsPurchasesListFragment.Target.UPCOMING_CHARGES)
            // The explicit type argument fixes the result as FlexSpace, the same type as its
            // FlexSpace.EMPTY fallback.
            15 -> (target as SpaceManagementFragment).getArgumentSafe<FlexSpace>("space", FlexSpace.EMPTY)
            16 -> (target as StrictPrivacyPopup).getArgumentSafe("type", 2)
            17 -> ComponentFloatingActionButtonBinding.bind((target as FloatingActionButtonComponent).rootView)
            18 -> {
                (target as FlexSpaceCollectionOverflowItem).clickHandler.invoke()
                Unit
            }
            19 -> {
                // Case 19 reads the space argument, with OwnableSpace.EMPTY as its fallback. Each
                // call then builds a new factory around a new use case and a new hashtag service.
                val space = (target as HashtabFragment).getArgumentSafe<OwnableSpace>("space", OwnableSpace.EMPTY)
                HashtabModel.Factory(space, GetHighlightedHashtagsUseCaseImpl(HashtagsServiceImpl()))
            }
            20 -> ComponentComposerBarDisabledBinding.bind((target as ComposerBarDisabledComponent).rootView)
            21 -> ComponentChatListItemBinding.bind((target as ConversationListItemComponent).rootView)
            22 -> ComponentSearchBarBinding.bind((target as SearchBarComponent).rootView)
            23 -> ComponentChatAttributionBinding.bind((target as ChatAttributionComponent).rootView)
            24 -> ComponentChatSeparatorBinding.bind((target as ChatSeparatorComponent).rootView)
            25 -> ComponentChatTypingBinding.bind((target as ChatTypingComponent).rootView)
            26 -> {
                val model = target as ExternalAlertPasswordSentFragmentModel
                // Case 26 first sets the model's isEnabled to false, then unregisters the
                // installation channel, and only then starts the sign-in. It passes the model's
                // handler, the stored onboarding credentials and a PasswordSentConsumer built from
                // this model and 1.
                model.isEnabled = false
                AppConfig.unregisterInstallationChannel()
                AppSession.intermediateSignIn(
                    model.handler,
                    ExternalOnboarding.userCredentials,
                    PasswordSentConsumer(model, 1)
                )
                Unit
            }
            27 -> ComponentSpinnerBinding.bind((target as SpinnerComponent).rootView)
            // Case 28 pairs ChatEmojiComponent with ComponentChatTextBinding. Every index other
            // than 0–28 reaches the else branch below and casts the target to ChatFileComponent.
            28 -> ComponentChatTextBinding.bind((target as ChatEmojiComponent).rootView)
            else -> ComponentChatFileBinding.bind((target as ChatFileComponent).rootView)
        }
    }
}
