/*
 * Turns an integer code into one navigation step. runThrows first returns the originating button,
 * if there is one, to idle. It then dispatches on the code to an analytics event, a back press, a
 * screen, the keyboard, a browser launch or an onboarding flow. Many codes have empty branches, so
 * for them only the idle step happens. The codes are the companion constants 0 to 28, and any
 * other value falls through to resuming pending navigation.
 */
package app.settings.actions

import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import timber.log.Timber
import java.io.Serializable

/**
 * The code is kept as a plain Int, so callers must pass one of the companion constants. Nothing
 * checks the value before runThrows dispatches on it.
 */
class NavigationAction(private val action: Int) : MNAction, Serializable {
    // The button that started this step: it is idle again once the step runs.
    @Transient
    private var button: NavigationButtonModel? = null

    /**
     * Use this constructor when a button triggered the step. The primary constructor leaves button
     * null, so runThrows skips the idle call.
     */
    constructor(button: NavigationButtonModel, action: Int) : this(action) {
        this.button = button
    }

    override fun runThrows() {
        // Because button is @Transient, an instance restored from serialized form has null here
        // and this call is skipped.
        button?.markIdle()
        when (action) {
            NAV_SPACE_MANAGEMENT -> {}
            NAV_NET_ROOT -> {}
            NAV_NETWORK_REF_LINK -> {
                // The current network's id is sent twice, once as a string label and once as the
                // raw value, so a current network must be available when this code runs.
                LegacyAnalytics.sendSharedEvent("shared from invite accepted popup", "create", "space",
                    Network.current().id.toString(), "referral link", Network.current().id)
            }
            NAV_SPACE_LIST -> {}
            NAV_SPACE_SOLO -> {}
            NAV_SPACE_SETTINGS -> {}
            NAV_CONVERSATION_DETAIL -> {}
            NAV_SPACE_CHAT -> Conversations.show()
            // The confirmation toast is shown first, and the back press follows it.
            NAV_EMAIL_MEMBERS_COMPLETED -> {
                ToastUtil.showDefault(R.string.message_sent)
                FragmentNavigator.handleBackPressed()
            }
            NAV_RSVP_MEMBERS_BACK -> {
                FragmentNavigator.handleBackPressed()
            }
            NAV_WALLET_LINKED -> {
                // This sends the same event with the same arguments as NAV_INTERNAL_SELECT_WALLET,
                // so the two codes cannot be told apart in analytics.
                LegacyAnalytics.sendEvent("clicked member_funnel", "click", "member_funnel",
                    "bundle_buy_crypto_wallet_form_internal_add-wallet-link")
            }
            NAV_WALLET_ADDED -> {
                LegacyAnalytics.sendEvent("clicked add-wallet link on your-settings", "click",
                    "button", "add-wallet")
            }
            NAV_WALLET_REMOVED -> {
                LegacyAnalytics.sendEvent("clicked disconnect wallet button on your-settings", "click",
                "button", "disconnect-button")
            }
            NAV_WALLET_HELP -> {
                AppUtil.launchBrowser(AppConfig.helpPageLink)
            }
            NAV_CREATE_NEW_THREAD -> {}
            NAV_MODERATOR_CONVERSATION_DETAIL_BACK -> {
                AppUtil.showKeyboard()
            }
            NAV_MODERATOR_CONVERSATION_DETAIL_FORWARD -> {}
            NAV_MODERATOR_CONVERSATION_MANAGEMENT -> {
                SettingsChatFragment().show()
            }
            NAV_CONVERSATION_MEMBER_FRAG_BACK -> FragmentNavigator.handleBackPressed()
            NAV_CONVERSATION_DETAIL_BACK -> {}
            NAV_CONVERSATION_DETAIL_SHOW -> {
                AppUtil.showKeyboard()
            }
            NAV_CONVERSATION_DETAIL_FORWARD -> FragmentNavigator.handleBackPressed()
            NAV_INTERNAL_GATES -> {
                // The navigator is read once so both calls act on the same instance. beginLaunch
                // runs before the strategy is chosen.
                val navigator = InternalOnboarding.navigator
                navigator.beginLaunch()
                navigator.beginStrategy(InternalOnboardingStrategy.INTERNAL_GATES)
            }
            // This branch only sets a static flag on BaseCompositeComponent and touches no view.
            NAV_DISMISS_ONBOARDING -> BaseCompositeComponent.actionHandled = true
            NAV_DISMISS_NOTIFICATIONS -> FullScreenContainerDialog.dismissIfShowing()
            NAV_FEED_ROOT -> {}
            NAV_NETWORK_ROOT -> {
                Timber.d( "Entering Network (Completion)..." )
                // This code starts completion through beginCompletion, whereas
                // NAV_COMPLETION_SCREEN picks the COMPLETION strategy through beginStrategy.
                ExternalOnboarding.navigator.beginCompletion()
            }
            NAV_COMPLETION_SCREEN -> {
                ExternalOnboarding.navigator.beginStrategy( ExternalOnboardingStrategy.COMPLETION )
            }
            NAV_INTERNAL_SELECT_WALLET -> {
                LegacyAnalytics.sendEvent("clicked member_funnel", "click", "member_funnel",
                    "bundle_buy_crypto_wallet_form_internal_add-wallet-link")
            }
            else -> {
                // Continue navigation after the back handler callback.
                Timber.d( "Back Handler Callback Invoked. Continuing Navigation..." )
                // This branch is reached for any code outside 0 to 28, such as 29 or -1, so an
                // unknown code resumes navigation instead of being ignored.
                FragmentNavigator.continueNavigation()
            }
        }
    }

    /**
     * The codes are consecutive from 0. A new code needs its own branch in runThrows, or it lands
     * in the else branch and calls continueNavigation.
     */
    companion object {
        const val NAV_SPACE_MANAGEMENT = 0
        const val NAV_NET_ROOT = 1
        const val NAV_NETWORK_REF_LINK = 2
        const val NAV_SPACE_LIST = 3
        const val NAV_SPACE_SOLO = 4
        const val NAV_SPACE_SETTINGS = 5
        const val NAV_CONVERSATION_DETAIL = 6
        const val NAV_SPACE_CHAT = 7
        const val NAV_EMAIL_MEMBERS_COMPLETED = 8
        const val NAV_RSVP_MEMBERS_BACK = 9
        const val NAV_WALLET_LINKED = 10
        const val NAV_WALLET_ADDED = 11
        const val NAV_WALLET_REMOVED = 12
        const val NAV_WALLET_HELP = 13
        const val NAV_CREATE_NEW_THREAD = 14
        const val NAV_MODERATOR_CONVERSATION_DETAIL_BACK = 15
        const val NAV_MODERATOR_CONVERSATION_DETAIL_FORWARD = 16
        const val NAV_MODERATOR_CONVERSATION_MANAGEMENT = 17
        const val NAV_CONVERSATION_MEMBER_FRAG_BACK = 18
        const val NAV_CONVERSATION_DETAIL_BACK = 19
        const val NAV_CONVERSATION_DETAIL_SHOW = 20
        const val NAV_CONVERSATION_DETAIL_FORWARD = 21
        const val NAV_INTERNAL_GATES = 22
        const val NAV_DISMISS_ONBOARDING = 23
        const val NAV_DISMISS_NOTIFICATIONS = 24
        const val NAV_FEED_ROOT = 25
        const val NAV_NETWORK_ROOT = 26
        const val NAV_COMPLETION_SCREEN = 27
        const val NAV_INTERNAL_SELECT_WALLET = 28
    }
}
