package app.handlers

import androidx.lifecycle.lifecycleScope
import app.actions.ActionRunner
import app.actions.DispatchAction
import app.actions.SettingsActionRunner
import app.callbacks.CallbackDispatcher2
import app.carousel.HolderActionCallback
import app.debounce.DebouncerRelease
import app.errors.NotificationSettingErrorCallback
import app.lambdas4.NetworkRefreshRunnable
import app.notifications.NotificationSettingUpdateCallback
import app.dispatch.SwitchAction
import app.payments.PurchaseAction
import app.session.SignOutCallback
import app.settings.actions.OnboardingLaunchCallback
import app.settings.actions.PlanChangeErrorCallback
import app.signup.ErrorConsumer
import app.toggles.NotificationToggleErrorCallback
import app.ui.DelayedFragmentAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerState
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.ContextResolver
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.features.drawer.pages.SideEffect
import com.syrino.android.features.drawer.pages.SwitcherPageFragment
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPaymentSuccessFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalNetworkJoinSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordPromptFragmentModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.adapters.SettingsNotificationsListItemAdapter
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter
import com.syrino.android.features.settings.components.SettingsEditModel
import com.syrino.android.features.settings.fragments.SettingsNotificationsListFragment
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.features.settings.fragments.SettingsPlanToggleFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.MenuItemModel
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import okhttp3.internal.toLongOrDefault
import timber.log.Timber

/**
 * Shared [MNConsumer] for many call sites. [variant] selects which callback body runs, with
 * [primary] and [secondary] as the values it works on.
 */
class ActionDispatcher(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val variant: Int
) : MNConsumer<Any?>, Serializable {

    /**
     * Runs the branch chosen by variant, and each branch casts primary, secondary and result to
     * the types it expects. Passing a value of another type, or null where a non-null type is
     * cast, throws at the cast, so the values passed in at construction must match the variant's
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(result: Any?) {
        // Variants 0 through 28 each have their own branch. Any other value, negative ones
        // included, falls to the last branch, which treats result as a CommandError.
        when (variant) {
            // The result argument is ignored here; everything comes from primary, secondary and
            // the ExternalOnboarding object.
            0 -> {
                // Create Network
                Timber.d("Next Button Clicked")
                // The keyboard is hidden and the footer marked busy before the network request
                // starts.
                AppUtil.hideKeyboard()
                // For this variant, primary must be the footer model and secondary the network
                // name screen model.
                val footerModel = primary as ExternalOnboardingFooterModel
                footerModel.markNextButtonBusy()
                // Inside this block, networkRegistration and createNetwork resolve against the
                // ExternalOnboarding object.
                with(ExternalOnboarding) {
                    val networkNameModel = secondary as ExternalNetworkNameFragmentModel
                    // The typed name is read with the handler's view context and stored before
                    // createNetwork is called, so the registration already holds it when the
                    // request begins.
                    networkRegistration.name = networkNameModel.networkNameEditModel.inputText
                        .get(networkNameModel.handler.viewContext)
                    // createNetwork gets two callbacks: a lambda that runs SwitchAction variant 12
                    // on the footer and name models, and a CallbackDispatcher2 with variant 25 on
                    // the footer.
                    createNetwork(
                            { SwitchAction(footerModel, networkNameModel, 12).run() },
                            CallbackDispatcher2(footerModel, 25)
                    )
                }
            }
            1 -> {
                // Only a CHECKED spinner moves the strategy forward. In any other state the call
                // does nothing.
                if ((primary as FancySpinnerModel).state == FancySpinnerState.CHECKED) {
                    (secondary as ExternalNonpaidPlanBuyFragmentModel).strategy.goForward()
                }
            }
            2 -> {
                // Same rule as variant 1, applied to the payment success screen's strategy.
                if ((primary as FancySpinnerModel).state == FancySpinnerState.CHECKED) {
                    (secondary as ExternalPaymentSuccessFragmentModel).strategy.goForward()
                }
            }
            3 -> {
                // Sign out when a session exists, otherwise branch to sign in
                val plansFragmentModel: ExternalOnboardingFragmentModel = primary as ExternalPlanSelectionFragmentModel
                // The branch depends only on the static isSignedIn check, not on result.
                if (ExternalPlanSelectionFragmentModel.isSignedIn()) {
                    // The dark loading dialog is shown before signOut starts. secondary must be a
                    // SubscriptionHandler for this variant.
                    LoadingDialog.showDark()
                    Timber.d("Signing Out...")
                    App.signOut(secondary as SubscriptionHandler, SignOutCallback(8))
                } else {
                    Timber.d("Branching to Sign In...")
                    // With no session, the plan selection model starts the SIGN_IN strategy at
                    // screen NONE, passing false and then true for the two flags.
                    plansFragmentModel.beginStrategy(ExternalOnboardingStrategy.SIGN_IN, ExternalOnboardingScreen.NONE, false, true)
                }
            }
            4 -> {
                // Sign In Button Click
                (primary as ButtonModel).markBusy()
                Timber.d("Attempting SSO Sign In...")
                val ssoModel = secondary as ExternalSSOAuthFragmentModel
                // Both paths use the same ssoAuthenticationUrl from Network.intermediate(). Only
                // the internal path passes callbacks.
                if (Network.intermediate().ssoUseInternalBrowser) {
                    Timber.d("Launching Internal Sign In UI for SSO...")
                    // Success goes to SsoSuccessCallback variant 1 and failure to
                    // SsoFailureCallback variant 2. Both hold the SSO screen model.
                    AppSession.authorizeSso(
                            ExternalOnboarding.userCredentials,
                            MNString.fromStringRes(R.string.external_onboarding_navigation_title_sign_in),
                            Network.intermediate().ssoAuthenticationUrl,
                            SsoSuccessCallback(ssoModel, 1),
                            SsoFailureCallback(ssoModel, 2)
                    )
                } else {
                    Timber.d("Launching External Sign In UI for SSO...")
                    // This branch passes no callback or model.
                    AppUtil.launchBrowserExclusive(Network.intermediate().ssoAuthenticationUrl)
                }
            }
            5 -> {
                // Debounced call; the callee receives an action that releases the debouncer
                val debouncer = primary as MNDebouncer
                // A call that arrives while the debouncer is locked is dropped, not queued. Unlike
                // variant 6, this branch never unlocks the debouncer itself.
                if (!debouncer.locked) {
                    // The lock is set before the invoke, so a re-entrant call made during it is
                    // ignored.
                    debouncer.locked = true
                    (secondary as Function2<Any?, Any?, Any?>).invoke(result, DebouncerRelease(debouncer, 3))
                }
            }
            6 -> {
                // Run Debounced Method
                val debouncer = primary as MNDebouncer
                // Same lock check as variant 5, but here the function runs synchronously.
                if (!debouncer.locked) {
                    debouncer.locked = true
                    (secondary as Function1<Any?, Any?>).invoke(result)
                    // The lock is released only after invoke returns. Calls made during the
                    // invocation are dropped, and later calls run again.
                    debouncer.unlock()
                }
            }
            7 -> {
                // result must be the CommandError from the sign-up request.
                val commandError = result as CommandError
                ToastUtil.showError(commandError)
                // primary is cast to the network-join sign-up model and held as its
                // ExternalSignUpFragmentModel type, so only the shared create-account button is
                // touched.
                val signUpModel: ExternalSignUpFragmentModel = primary as ExternalNetworkJoinSignUpFragmentModel
                // The create-account button is enabled again and set idle before the error is
                // handed to the ErrorConsumer in secondary.
                signUpModel.createAccountButtonModel.markEnabled(true)
                signUpModel.createAccountButtonModel.markIdle()
                (secondary as ErrorConsumer).accept(commandError)
            }
            8 -> {
                // Buy Button Click; confirm first when another plan is already selected
                val bundle = result as BundleData
                Timber.d("Buy Button Clicked")
                val bundleSelected = ExternalOnboarding.userCredentials.isBundleSelected()
                val plan = primary as PlanData
                val holder = secondary as DiscoveryCardAdapter.BundleViewHolder
                // A confirmation is shown only when a bundle is already selected and its plan id
                // differs from the tapped plan's. For example, selected plan 5 and tapped plan 7
                // ask first, while tapped plan 5 or no selection selects at once.
                if (bundleSelected && plan.id != ExternalOnboarding.userCredentials.plan.id) {
                    // Cancel goes to HolderActionCallback variant 2. Continue goes to
                    // PurchaseAction variant 10, which carries the bundle and plan.
                    DialogUtil.showInfo(
                            R.string.change_selected_plan_confirm,
                            negativeAction = ActionWithTitle(R.string.cancel, HolderActionCallback(holder, 2)),
                            positiveAction = ActionWithTitle(R.string.label_continue, PurchaseAction(holder, bundle, 10, plan))
                    )
                } else {
                    // Direct selection passes HolderActionCallback variant 3 as the completion.
                    holder.selectBundle(bundle, plan, HolderActionCallback(holder, 3))
                }
            }
            9 -> {
                // Re-populate the bundle card
                val holder = primary as DiscoveryCardAdapter.BundleViewHolder
                // The holder's model is refilled from the bundle in secondary and marked dirty,
                // and the card's sunk edge is then removed.
                val dataModel = holder.component.model
                dataModel.populateFromBundle(secondary as BundleData)
                dataModel.markDirty(true)
                AnimationHelper.applySunkEdge(holder.itemView, false)
            }
            10 -> {
                // Toggle Notifications
                val settings = primary as NotificationSettingsData
                // A non-numeric id such as "abc" becomes -1 and is still sent, while "42" becomes
                // 42.
                val spaceId = settings.id.toLongOrDefault(-1L)
                // The toggle state is read from the row's model at call time, and the same value
                // goes to the request and to the update callback.
                val toggled = (secondary as SettingsNotificationsListItemAdapter.BodyAdapter.BodyViewHolder)
                    .component.model.toggled
                // The success callback gets the settings, toggle state and id. The error callback
                // gets the id with variant 1.
                NetworkPresenter.updateSpaceNotificationSetting(
                        MBApplication.mainActivity,
                        spaceId,
                        toggled,
                        NotificationSettingUpdateCallback(settings, toggled, spaceId),
                        NotificationSettingErrorCallback(spaceId, 1)
                )
            }
            11 -> {
                val holder = primary as SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder
                // The row is marked busy before plan info is requested. DispatchAction variant 25
                // on the same holder is passed as the callback.
                holder.component.model.markBusy()
                PaymentController.launchPlanInfo(
                        (secondary as SettingsPurchase).bundleId,
                        DispatchAction(holder, 25)
                )
            }
            12 -> {
                // The query string, the adapter and the result list are passed on unchanged.
                HashtagAdapter.applySearchResults(primary as String, secondary as HashtagAdapter, result as List<*>)
            }
            13 -> {
                // The edit model is set idle before the Boolean save result reaches the consumer
                // in secondary.
                val saveResult = result as Boolean
                (primary as SettingsEditModel).markIdle()
                MNCallback.safeInvoke(secondary as MNConsumer<Any?>, saveResult)
            }
            14 -> {
                // Enable the button only while the check box is checked
                (primary as LegacyButtonComponent).model
                    .markEnabled((secondary as CheckBoxComponent).model.isChecked)
            }
            15 -> {
                // Notifications List Load Completed
                val data = result as ListData<*>
                // The more-items flag is stored on the fragment before the consumer is called.
                val hasMoreItems = data.hasMoreItems()
                (primary as SettingsNotificationsListFragment).checkIfMoreItems = hasMoreItems
                // The items are copied into a new ArrayList, so the consumer gets a list apart
                // from data.items.
                val bodyComponents = ArrayList(data.items)
                MNCallback.safeInvoke(secondary as MNConsumer<Any?>, bodyComponents)
            }
            16 -> {
                // Change Plan - Launch onboarding
                val fragment = secondary as SettingsPlanFragment
                // plans.first() throws NoSuchElementException when the bundle has no plans.
                // viewLifecycleOwner requires the fragment's view to exist.
                InternalOnboarding.launchOnboarding(
                        primary as NavigationButtonComponent,
                        fragment.viewLifecycleOwner.lifecycleScope,
                        fragment.bundle,
                        fragment.bundle.plans.first(),
                        onComplete = OnboardingLaunchCallback(fragment, 1)
                )
            }
            17 -> {
                // User Continuing With Pending Purchase
                if (result as Boolean) {
                    Timber.d("User chose to continue the purchase anyway...")
                    (primary as PurchaseAction).run()
                } else {
                    (secondary as LegacyButtonModel).markIdle()
                }
            }
            18 -> {
                // Changed Plan Action
                val fragment = primary as SettingsPlanFragment
                // The new bundle is stored first, so the toast and the rebuilt components below
                // read the changed plan. The toast shows the new bundle's name.
                fragment.bundle = result as PurchasedBundleData
                (secondary as LegacyButtonModel).markIdle()
                ToastUtil.showDefault(fragment.resolveString(R.string.settings_payments_purchase_changed_plan_description, fragment.bundle.name))
                // Components are cleared and set up again, a DelayedFragmentAction variant 14 is
                // posted, and only then is the fragment rendered.
                fragment.clearBodyComponents()
                fragment.onSetupComponents()
                fragment.post(DelayedFragmentAction(fragment, 14))
                fragment.renderAndPopulate()
            }
            19 -> {
                // Here the button model arrives as result, not primary. It is marked busy before
                // the plan change request.
                val buttonModel = result as LegacyButtonModel
                buttonModel.markBusy()
                val planToggleFragment = primary as SettingsPlanToggleFragment
                // The request uses the fragment's bundle id and the plan id from secondary.
                // Success goes to SettingsActionRunner variant 28, and failure to
                // PlanChangeErrorCallback with the button.
                NetworkPresenter.changeBundlePlan(
                        planToggleFragment,
                        planToggleFragment.bundle.id,
                        (secondary as PlanData).id,
                        SettingsActionRunner(28),
                        PlanChangeErrorCallback(buttonModel, 1)
                )
            }
            20 -> {
                // Toggle Space Notifications
                val notificationSwitch = primary as SwitchModel
                // The switch state is read once and passed to the request and to both callbacks,
                // so they all see the same value.
                val toggled = notificationSwitch.isToggled
                val fragment = secondary as SpaceManagementFragment
                NetworkPresenter.updateSpaceNotificationSetting(
                        fragment,
                        fragment.space.id,
                        toggled,
                        ActionRunner(notificationSwitch, fragment, toggled, 1),
                        NotificationToggleErrorCallback(notificationSwitch, toggled, 2))
            }
            21 -> {
                // Update Strict Privacy
                val success = result as Boolean
                (primary as LegacyButtonModel).markIdle()
                val popup = secondary as StrictPrivacyPopup
                // isUpdating is cleared whether or not the update succeeded.
                popup.isUpdating = false
                // Only on success is the host dialog made dismissible and then dismissed. On
                // failure the popup stays open.
                if (success) {
                    (popup.containerHost as MBDialog).enableDismiss(true)
                    (popup.containerHost as MBDialog).dismiss()
                }
            }
            22 -> {
                // Send Recovery Button Click
                val forgotPasswordModel = primary as ExternalForgotPasswordPromptFragmentModel
                val inputText = forgotPasswordModel.emailEditModel.inputText
                val resolver: ContextResolver = secondary as SubscriptionHandler
                val validEmailAddress = StringUtil.isValidEmailAddress(inputText.get(resolver))
                val emailEditModel = forgotPasswordModel.emailEditModel
                // An invalid address sets the error flag and message and then signals the
                // LEFT_MESSAGE property change. It does not move forward.
                if (!validEmailAddress) {
                    emailEditModel.setHasError(true)
                    emailEditModel.setLeftMessageText(MNString.fromStringRes(R.string.invalid_email))
                    emailEditModel.markPropertyChanged("LEFT_MESSAGE")
                } else {
                    AppUtil.hideKeyboard()
                    // A valid email is stored in the shared credentials before the strategy
                    // advances.
                    ExternalOnboarding.userCredentials.email = emailEditModel.inputText.get(resolver.viewContext)
                    forgotPasswordModel.strategy.goForward()
                }
            }
            // onComplete is invoked whatever result is. The drawer closes only when result is
            // true.
            23 -> {
                // Custom link handled; close the drawer when requested
                if (result as Boolean) {
                    (primary as NavigationDrawerFragment).drawerHost.closeDrawer()
                }
                (secondary as SideEffect.ShowCustomLink).onComplete.invoke()
            }
            24 -> {
                (primary as MenuItemModel).markIdle()
                (secondary as SwitcherPageFragment).drawerHost.closeDrawer()
            }
            25 -> {
                // Remove Network Action
                val sessionResult = result as AppSessionResult
                // The loading dialog is closed before the outcome is checked, so it closes on both
                // success and failure.
                LoadingDialog.close()
                if (sessionResult.isSuccess) {
                    Timber.d("Network Removed. Refreshing List...")
                    val switcherFragment = primary as SwitcherPageFragment
                    // The menu component in secondary is removed from the list container before
                    // the fragment renders again.
                    switcherFragment.networkListContainer.removeChild(secondary as MenuItemComponent)
                    switcherFragment.renderAndPopulate()
                } else {
                    Timber.w("Failed to remove network: ${sessionResult.originalError.message}")
                    // On failure the list is left as it is, and the original error is logged and
                    // shown.
                    DialogUtil.showError(sessionResult.originalError)
                }
            }
            26 -> {
                // Wallets page loaded
                val data = result as ListData<*>
                // For example, 20 wallets held and a page of 10 gives 30 items, and the consumer
                // receives the page size from data.size().
                val wallets = primary as Wallets
                // Items are appended to the existing list. hasNext says whether more pages
                // follow, and the consumer receives this page's item count.
                wallets.items.addAll(data.items as Collection<Wallet>)
                wallets.hasNext = data.hasMoreItems()
                (secondary as MNConsumer<Any?>).accept(data.size())
            }
            27 -> {
                // Network Refresh Stage 2
                val networkResult = result as AppSessionResult
                // Only a successful network refresh runs the next stage in primary. A failed
                // result goes straight to the consumer in secondary.
                if (networkResult.isSuccess) {
                    (primary as NetworkRefreshRunnable).run()
                } else {
                    Timber.w("Failed to refresh network. Not attempting user refresh.")
                    MNCallback.safeInvoke(secondary as MNConsumer<Any?>, networkResult)
                }
            }
            28 -> {
                // result is the Google credential string and primary the shared user credentials.
                val googleCredential = result as String
                Timber.d("Google Authorization Successful")
                with(primary as ExternalUserCredentials) {
                    // Email, password, mobile access token and external credentials are all
                    // cleared before the Google credential is stored, so none of them stays beside
                    // it.
                    clearEmail()
                    clearPassword()
                    clearMobileUserAccessToken()
                    clearExternalCredentials()
                    setGoogleCredential(googleCredential)
                }
                // The MNAction in secondary runs only after the credentials are updated.
                MNCallback.safeInvoke(secondary as MNAction)
            }
            else -> {
                // Sign-in token request failed
                val error = result as CommandError
                // In this branch the roles swap: primary is the consumer and secondary the
                // credentials.
                Timber.w("Failed to retrieve a user token from the provided credentials!")
                val credentials = secondary as ExternalUserCredentials
                // The failure records whether a password and external credentials were present,
                // along with the error.
                val failure = AppSessionResult.signInFailure(
                        error,
                        credentials.hasPassword(),
                        credentials.hasExternalCredentials()
                )
                // The consumer receives the built failure result, not the raw CommandError.
                MNCallback.safeInvoke(primary as MNConsumer<Any?>, failure)
            }
        }
    }
}
