/*
 * Routes one callback result to one of many screen-specific handlers, picked by an integer case
 * index stored with a target object. Callers build an instance with the object a handler needs (a
 * fragment, view model, data item, list or callback) and the case number. They pass it wherever an
 * MNConsumer is expected, and acceptThrows later receives the result. Each branch casts both
 * target and result to the types that case expects, so a mismatched pair throws
 * ClassCastException. Some branches create new instances of this class as follow-up handlers: case
 * 12 hands its error path to case 13, and case 18 wires each upcoming-charge button to case 19.
 */
package app.handlers2

import app.actions.DispatchAction
import app.dispatch.PopupLaunchCallback
import app.handlers.ActionDispatcher
import app.handlers.ButtonIdleCallback
import app.handlers.ToggleCallback
import app.settings.actions.BillingInfoCallback
import app.settings.actions.NavigationAction
import app.settings.actions.SettingsActionConsumer
import app.settings.actions.SettingsActionConsumer2
import app.actions.SettingsActionRunner
import app.settings.actions.SettingsDialogAction
import app.settings.actions.SpaceManagementAction
import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.json.finance.InvoiceData
import com.syrino.android.data.json.finance.PaymentsSummaryData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.User
import com.syrino.android.features.carousel.components.DiscoveryCardCarouselComposite
import com.syrino.android.features.chat.component.ConversationsListEmptyModel
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.hashtags.fragments.HashtabFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.facebook.ExternalFacebookAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.google.ExternalGoogleAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.ExternalLinkedInAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.ExternalLinkedInDialog
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.LinkedInDialogHolder
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.PaymentUtils
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.components.SettingsSwitchModel
import com.syrino.android.features.settings.fragments.BaseSettingsFragment
import com.syrino.android.features.settings.fragments.MigrationAuthorizationPopup
import com.syrino.android.features.settings.fragments.SettingsAccountFragment
import com.syrino.android.features.settings.fragments.SettingsAppearanceFragment
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.features.settings.fragments.SettingsProductsFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesFragment
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Holds no state beyond the constructor pair, so the pair fully determines behaviour. Because it
 * implements Serializable, the instance can only be serialized when the object in target is
 * serializable as well, since Java serialization walks every field.
 */
class DispatchConsumer(
    val target: Any,
    val caseIndex: Int,
) : MNConsumer<Any?>, Serializable {
    /**
     * Dispatches on caseIndex. Each branch uses Kotlin's cast-as-statement pattern (`target as
     * X`), which smart-casts target for the rest of that branch. Cases 0–28 are handled
     * explicitly, and every other index, including negative ones, falls into the else branch,
     * which requires a CommandError result.
     */
    override fun acceptThrows(result: Any?) {
        when (caseIndex) {
            0 -> {
                // True hides the informer and false shows it again. If the container is null,
                // nothing changes.
                val isKeyboardOpen = result as Boolean
                // The cast comes after the Boolean cast, so a wrong result type fails before the
                // fragment is touched.
                target as ExternalSignInFragment
                target.informerContainer?.let { informer ->
                    informer.model.let { model ->
                        if (isKeyboardOpen) model.gone() else model.show()
                    }
                }
            }
            1 -> {
                val badge = result as BadgeModel
                target as SearchFragment
                // Only the tags "sort" and "space_filter" do anything, and any other tag is
                // ignored. Both handlers are nullable, so a tag whose handler has not been set is
                // also a no-op.
                when (badge.tag) {
                    "sort" -> target.viewModel.onSortClickedHandler?.accept(badge)
                    "space_filter" -> target.viewModel.onSpaceFilterClickedHandler?.accept(badge)
                }
            }
            // The result is only cast to confirm it is a BadgeModel and is then unused. The list's
            // elements become dialog actions in list order. An empty list still reaches show()
            // with no actions added.
            2 -> {
                result as BadgeModel
                // The target must be an ArrayList itself, not any List. Each element is cast one
                // by one, so a non-ActionWithTitle element throws partway through and the dialog
                // is never shown.
                target as ArrayList<*>
                SmallDialogBuilder().apply {
                    for (action in target) {
                        addAction(action as ActionWithTitle)
                    }
                }.show()
            }
            // This does the same as case 0, but the informer container here is non-null, so there
            // is no null guard. True hides the informer and false shows it.
            3 -> {
                target as ExternalSignUpFragment
                if (result as Boolean) {
                    target.informerContainer.model.gone()
                } else {
                    target.informerContainer.model.show()
                }
            }
            // The result is ignored. The sign-up model runs its action with a ButtonActionCallback
            // bound back to the same model at index 0.
            4 -> {
                target as ExternalSignUpFragmentModel
                target.runAction(ButtonActionCallback(target, 0))
            }
            5 -> {
                val newText = result as String
                // The analytics event is sent before the target cast, so it fires even if the cast
                // then fails.
                LegacyAnalytics.sendEvent(
                    "hashtag_search_suggestion_click",
                    "click",
                    "search_suggestions_dropdown",
                    "search",
                )
                target as SearchFragmentModel
                // The term is assigned before markDirty, so the model is flagged only once it
                // already holds the new text.
                target.searchFieldModel.searchTerm = newText
                target.searchFieldModel.markDirty()
            }
            6 -> {
                val shouldIgnore = result as Boolean
                target as DiscoveryCardCarouselComposite
                // The flag is inverted. A result of true (ignore) sends false to
                // signalOnInterceptTouch, and false sends true.
                target.model.signalOnInterceptTouch(!shouldIgnore)
            }
            7 -> {
                val error = result as CommandError
                target as HashtagAdapter
                // The error is logged at debug level before the adapter's own failure handling
                // runs.
                Timber.d("Failed to query for hashtags: " + error.message)
                target.onFetchFail(error)
            }
            8 -> {
                val error = result as CommandError
                target as ExternalFacebookAuthFragmentModel
                // The pending flag is cleared first, so the screen leaves its waiting state even
                // when no dialog follows. For example, a user cancellation (CANCELED_OPERATION)
                // shows no error but still navigates back through goBack. Cases 25 and 26 repeat
                // this for Google and LinkedIn.
                target.setAuthorizationPending(false)
                if (!error.isCode(ErrorCode.CANCELED_OPERATION)) {
                    DialogUtil.showError(error)
                }
                target.goBack()
            }
            9 -> {
                result as TextGutterModel
                target as BaseSettingsFragment<*>
                // The TextGutterModel result only confirms the click source. The fragment's title
                // handler does the work.
                target.onTitleTextClicked()
            }
            10 -> {
                val actionPill = result as ButtonModel
                target as MigrationAuthorizationPopup
                // The pill is marked busy before either request starts. Each request path gets its
                // own pair of ButtonIdleCallback indices for success and error (4 and 5 for the
                // verification email, 6 and 7 for finalizing).
                actionPill.markBusy()
                // Reads the popup's current requiresEmailVerification value at click time, so the
                // choice between the two requests follows that value as it is when tapped.
                if (target.requiresEmailVerification.value) {
                    NetworkPresenter.sendImportedSubscriptionsVerificationEmail(
                        target,
                        ButtonIdleCallback(actionPill, 4),
                        ButtonIdleCallback(actionPill, 5),
                    )
                } else {
                    NetworkPresenter.finalizeImportedSubscriptions(
                        target,
                        onSuccess = ButtonIdleCallback(actionPill, 6),
                        onError = ButtonIdleCallback(actionPill, 7),
                    )
                }
            }
            11 -> {
                val actionPill = result as NavigationButtonModel
                target as SettingsAccountFragment
                // The pill is marked busy before synchronizing the session.
                // NavigationAction(actionPill, 0) is the completion handler given the same pill.
                actionPill.markBusy()
                AppSession.synchronize(target, NavigationAction(actionPill, 0))
            }
            12 -> {
                val model = result as SettingsSwitchModel
                // The local user is changed before the commit request. The fragment cast below
                // only checks the type and is not used afterwards, so a wrong target throws after
                // the toggle has been applied but before it is committed.
                User.current().toggleGifAutoplay(model.toggled, true)
                // One ToggleCallback instance is shared by the success path (DispatchAction at 28)
                // and the error path (this class at case 13), so both outcomes act on the same
                // callback object.
                val callback = ToggleCallback(25)
                target as SettingsAppearanceFragment
                User.current().commitChanges(
                    MBApplication.mainActivity,
                    DispatchAction(callback, 28),
                    DispatchConsumer(callback, 13),
                )
            }
            13 -> {
                val error = result as CommandError
                target as ToggleCallback
                // The callback is invoked before the error is logged, so the log line comes after
                // whatever the callback does.
                target()
                Timber.e("Failed to save user Gif Autoplay changes: " + error.message)
            }
            14 -> {
                result as NavigationButtonModel
                target as PurchasedBundleData
                // The target is the bundle and the clicked button is ignored. The products screen
                // is built for that bundle.
                FragmentNavigator.showFragment(SettingsProductsFragment.forBundle(target))
            }
            15 -> {
                val model = result as SettingsSwitchModel
                // This follows the same apply-then-commit order as case 12, with
                // SettingsActionRunner(23) and SettingsActionConsumer2(20) as the commit handlers.
                // The fragment cast is again only a type check.
                User.current().togglePrivateChat(model.toggled, true)
                target as SettingsChatFragment
                User.current().commitChanges(
                    MBApplication.mainActivity,
                    SettingsActionRunner(23),
                    SettingsActionConsumer2(20),
                )
            }
            16 -> {
                // Because of generic erasure, the cast checks only ListData. Each element's type
                // is checked only when the loop reads it.
                val listData = result as ListData<NotificationSettingsData>
                target as SettingsNotificationsFragment
                for (setting in listData.items) {
                    // Each switch gets its own PopupLaunchCallback bound to that setting at index
                    // 8, so a toggle can tell which setting it belongs to. The empty string is
                    // passed through as given.
                    target.addLabeledSwitch(
                        setting.label, "", setting.value,
                        PopupLaunchCallback(target, setting, 8)
                    )
                }
                // The "view more" button appears only when the server reports more items than were
                // sent. An empty list without more items still gets the spacer and render below.
                if (listData.hasMoreItems()) {
                    target.addButton(
                        MNString.fromStringRes(R.string.view_more),
                        action = SettingsActionConsumer2(27)
                    )
                }
                // The spacer and render come last, so every row added above is in place when the
                // screen is populated.
                target.addSpacer()
                target.renderAndPopulate()
            }
            17 -> {
                result as NavigationButtonModel
                target as InvoiceData
                Timber.d("Opening Invoice...")
                // The target is the invoice data. The click opens its link in a browser, and the
                // clicked button is ignored.
                AppUtil.launchBrowser(target.link)
            }
            18 -> {
                val response = result as PaymentsSummaryData
                target as SettingsPurchasesFragment
                // The screen is reset before rebuilding, so a repeated summary response replaces
                // the rows instead of adding to them.
                target.reset()
                val hasSubscriptions = response.upcomingCharges.totalCount > 0
                // Imported bundles count only when both conditions hold: the
                // migration-acknowledgment feature flag is on and the imported total is positive.
                // With the flag off, imported items are never shown.
                val hasImportedSubscriptions =
                    Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PAYMENT_MIGRATIONS_ACKNOWLEDGMENT)
                        && response.imported.totalCount > 0
                if (hasSubscriptions) {
                    // The first upcoming charge is used as the price summary shown at the top.
                    target.setPriceSummary(response.upcomingCharges.items.first())
                }
                // The safe call skips the margin when no warning box is returned. The margin is 0
                // when a price summary sits above it and half a gutter when none does.
                target
                    .addPastDueSubscriptionWarningBoxIfNecessary(target)
                    ?.withTopMargin(if (hasSubscriptions) 0 else target.resolveDimen(R.dimen.gutterHalf))
                if (hasImportedSubscriptions) {
                    target.addImportedBundlesWarningBox()
                }
                if (hasSubscriptions) {
                    // Add Upcoming Charges
                    target.addSection(R.string.upcoming_charges)
                    // Each upcoming-charge row gets its own DispatchConsumer with the item as
                    // target and case 19. Tapping the row therefore re-enters this class with the
                    // SubscriptionData item. Past-due items get a badge.
                    for (item in response.upcomingCharges.items) {
                        val clickEvent = ClickAnalyticsEventModel(
                            ClickEvent.UPCOMING_CHARGES_YOUR_PURCHASE_ITEM,
                            objectType = ObjectType.BUTTON,
                        )

                        val billingButton = target.addButton(
                            title = PaymentUtils.getSubscriptionSettingsTitle(item),
                            badge = if (item.isPastDue) BadgeModel.createSettingsPastDueBadge() else null,
                            action = DispatchConsumer(item, 19),
                        )
                        // The analytics model and the two-line title limit are set on the button's
                        // model after creation, and markDirty follows so these later changes are
                        // flagged.
                        billingButton.model.clickAnalyticsEventModel = clickEvent
                        billingButton.model.titleMaxLines = 2
                        billingButton.model.markDirty()
                    }

                    // The "view all" button appears only when the server has more than it sent.
                    // For example, with totalCount 12 and 5 items it is added, and with 5 of 5 it
                    // is not. The same pattern is repeated for each section below.
                    if (response.upcomingCharges.totalCount > response.upcomingCharges.items.size) {
                        target.addButton(
                            title = MNString.fromStringRes(R.string.view_all),
                            action = SettingsActionConsumer(5),
                        ).model.clickAnalyticsEventModel = ClickAnalyticsEventModel(
                            ClickEvent.UPCOMING_CHARGES_VIEW_MORE_BUTTON,
                            objectType = ObjectType.BUTTON,
                        )
                    }
                }
                // Imported bundle rows are added with a null analytics model, and their "view all"
                // button gets no click analytics either.
                if (hasImportedSubscriptions) {
                    target.addSection(R.string.imported_bundles)
                    for (item in response.imported.items) {
                        target.addPurchaseItem(item, null)
                    }

                    if (response.imported.totalCount > response.imported.items.size) {
                        target.addButton(
                            title = MNString.fromStringRes(R.string.view_all),
                            action = SettingsActionConsumer(6),
                        )
                    }
                }
                // Active subscriptions and the sections after it share one pattern: a header, one
                // row per item with that section's click event, and a "view all" button when more
                // exist. The SettingsActionConsumer indices are 7 here, then 8 purchases, 9 free,
                // 10 other, 11 token-gated, 12 pending and 3 past subscriptions. Sections appear
                // in code order and are skipped when their total is 0.
                if (response.subscriptions.totalCount > 0) {
                    target.addSection(R.string.active_subscriptions)
                    for (item in response.subscriptions.items) {
                        target.addPurchaseItem(
                            purchase = item,
                            clickAnalyticsEventModel = ClickAnalyticsEventModel(
                                ClickEvent.ACTIVE_SUBSCRIPTIONS_YOUR_PURCHASE_ITEM,
                                objectType = ObjectType.BUTTON,
                            )
                        )
                    }

                    if (response.subscriptions.totalCount > response.subscriptions.items.size) {
                        target.addButton(
                            title = MNString.fromStringRes(R.string.view_all),
                            action = SettingsActionConsumer(7),
                        ).model.clickAnalyticsEventModel = ClickAnalyticsEventModel(
                            ClickEvent.ACTIVE_SUBSCRIPTIONS_VIEW_MORE_BUTTON,
                            objectType = ObjectType.BUTTON,
                        )
                    }
                }
                if (response.purchases.totalCount > 0) {
                    target.addSection(R.string.purchases)
                    for (purchase in response.purchases.items) {
                        target.addPurchaseItem(
                            purchase = purchase,
                            clickAnalyticsEventModel = ClickAnalyticsEventModel(
                                ClickEvent.ONE_TIME_YOUR_PURCHASE_ITEM,
                                objectType = ObjectType.BUTTON,
                            ),
                        )
                    }

                    if (response.purchases.totalCount > response.purchases.items.size) {
                        target.addButton(
                            title = MNString.fromStringRes(R.string.view_all),
                            action = SettingsActionConsumer(8),
                        ).model.clickAnalyticsEventModel = ClickAnalyticsEventModel(
                            ClickEvent.ONE_TIME_VIEW_MORE_BUTTON,
                            objectType = ObjectType.BUTTON,
                        )
                    }
                }
                if (response.free.totalCount > 0) {
                    target.addSection(R.string.free)
                    for (item in response.free.items) {
                        target.addPurchaseItem(
                            purchase = item,
                            clickAnalyticsEventModel = ClickAnalyticsEventModel(
                                ClickEvent.FREE_YOUR_PURCHASE_ITEM,
                                objectType = ObjectType.BUTTON,
                            ),
                        )
                    }
                    if (response.free.totalCount > response.free.items.size) {
                        target.addButton(
                            title = MNString.fromStringRes(R.string.view_all),
                            action = SettingsActionConsumer(9),
                        ).model.clickAnalyticsEventModel = ClickAnalyticsEventModel(
                            ClickEvent.FREE_VIEW_MORE_BUTTON,
                            objectType = ObjectType.BUTTON,
                        )
                    }
                }
                if (response.other.totalCount > 0) {
                    target.addSection(R.string.other)
                    for (item in response.other.items) {
                        target.addPurchaseItem(
                            purchase = item,
                            clickAnalyticsEventModel = ClickAnalyticsEventModel(
                                ClickEvent.OTHER_YOUR_PURCHASE_ITEM,
                                objectType = ObjectType.BUTTON,
                            ),
                        )
                    }
                    if (response.other.totalCount > response.other.items.size) {
                        target.addButton(
                            title = MNString.fromStringRes(R.string.view_all),
                            action = SettingsActionConsumer(10),
                        ).model.clickAnalyticsEventModel = ClickAnalyticsEventModel(
                            ClickEvent.OTHER_VIEW_MORE_BUTTON,
                            objectType = ObjectType.BUTTON,
                        )
                    }
                }
                if (response.tokenGated.totalCount > 0) {
                    target.addSection(R.string.token_gated)
                    for (item in response.tokenGated.items) {
                        target.addPurchaseItem(
                            purchase = item,
                            clickAnalyticsEventModel = ClickAnalyticsEventModel(
                                ClickEvent.TOKEN_GATED_YOUR_PURCHASE_ITEM,
                                objectType = ObjectType.BUTTON,
                            ),
                        )
                    }
                    if (response.tokenGated.totalCount > response.tokenGated.items.size) {
                        target.addButton(
                            title = MNString.fromStringRes(R.string.view_all),
                            action = SettingsActionConsumer(11),
                        ).model.clickAnalyticsEventModel = ClickAnalyticsEventModel(
                            ClickEvent.TOKEN_GATED_VIEW_MORE_BUTTON,
                            objectType = ObjectType.BUTTON,
                        )
                    }
                }
                if (response.pending.totalCount > 0) {
                    target.addSection(R.string.pending)
                    for (item in response.pending.items) {
                        target.addPurchaseItem(
                            purchase = item,
                            clickAnalyticsEventModel = ClickAnalyticsEventModel(
                                ClickEvent.PENDING_YOUR_PURCHASE_ITEM,
                                objectType = ObjectType.BUTTON,
                            ),
                        )
                    }
                    if (response.pending.totalCount > response.pending.items.size) {
                        target.addButton(
                            title = MNString.fromStringRes(R.string.view_all),
                            action = SettingsActionConsumer(12),
                        ).model.clickAnalyticsEventModel = ClickAnalyticsEventModel(
                            ClickEvent.PENDING_VIEW_MORE_BUTTON,
                            objectType = ObjectType.BUTTON,
                        )
                    }
                }
                if (response.pastSubscriptions.totalCount > 0) {
                    // Add Past Subscriptions
                    target.addSection(R.string.past_subscriptions_title)
                    for (item in response.pastSubscriptions.items) {
                        target.addPurchaseItem(
                            purchase = item,
                            clickAnalyticsEventModel = ClickAnalyticsEventModel(
                                ClickEvent.PAST_SUBSCRIPTIONS_YOUR_PURCHASE_ITEM,
                                objectType = ObjectType.BUTTON,
                            ),
                        )
                    }
                    if (response.pastSubscriptions.totalCount > response.pastSubscriptions.items.size) {
                        target.addButton(
                            title = MNString.fromStringRes(R.string.view_all),
                            action = SettingsActionConsumer(3),
                        ).model.clickAnalyticsEventModel = ClickAnalyticsEventModel(
                            ClickEvent.PAST_SUBSCRIPTIONS_VIEW_MORE_BUTTON,
                            objectType = ObjectType.BUTTON
                        )
                    }
                }
                // The spacer and render run after every section, so an empty summary still renders
                // (with only the warning boxes, if any).
                target.addSpacer()
                target.renderAndPopulate()
            }
            19 -> {
                // Reached from the upcoming-charge rows built in case 18. The target is that row's
                // SubscriptionData.
                val actionPill = result as NavigationButtonModel
                target as SubscriptionData
                actionPill.markBusy()
                // The plan info is looked up by the subscription's bundleId, and
                // BillingInfoCallback index 3 receives the pill.
                PaymentController.launchPlanInfo(
                    target.bundleId,
                    BillingInfoCallback(actionPill, 3),
                )
            }
            20 -> {
                val actionPill = result as NavigationButtonModel
                target as PurchasedBundleTinyData
                actionPill.markBusy()
                // This matches case 19, but it takes the id from the tiny bundle data and uses
                // BillingInfoCallback index 4.
                PaymentController.launchPlanInfo(
                    target.id,
                    BillingInfoCallback(actionPill, 4),
                )
            }
            21 -> {
                result as ButtonModel
                target as SettingsRootFragment
                Timber.d("Sign Out Clicked")
                // The dark loading dialog is shown before sign-out starts.
                // SettingsActionConsumer(14) is passed as the completion handler.
                LoadingDialog.showDark()
                App.signOut(
                    target,
                    SettingsActionConsumer(14),
                )
            }
            22 -> {
                val actionPill = result as LegacyButtonModel
                target as SpaceManagementFragment
                val spaceName = target.space.name
                // Nothing changes on tap. A confirmation dialog titled with the space name offers
                // Cancel (SettingsDialogAction 0) and Confirm (SpaceManagementAction with the pill
                // and fragment at index 0), and only Confirm carries the pill and fragment.
                SmallDialogBuilder()
                    .withTitle(MNString.fromStringRes(R.string.confirm_turn_off_visible_members, spaceName))
                    .withSubtitle(MNString.fromStringRes(R.string.confirm_turn_off_visible_members_description))
                    .withGutters(
                        ActionWithTitle(R.string.cancel, SettingsDialogAction(0)),
                        ActionWithTitle(R.string.confirm, SpaceManagementAction(actionPill, target, 0))
                    )
                    .show()
            }
            23 -> {
                val actionPill = result as LegacyButtonModel
                target as StrictPrivacyPopup
                // The isSigningOut flag makes repeat taps no-ops. It is set before signOut is
                // called, and this branch never sets it back to false.
                if (!target.isSigningOut) {
                    actionPill.markBusy()
                    target.isSigningOut = true
                    // ActionDispatcher gets both the pill and the popup at index 21 as the
                    // sign-out completion handler.
                    App.signOut(
                        target,
                        ActionDispatcher(actionPill, target, 21),
                    )
                }
            }
            24 -> {
                val newText = result as String
                target as HashtabFragment
                // The search screen is scoped to the hashtag view model's space id and pre-filled
                // with the result text.
                SearchFragment.create(
                    target.viewModel.space.id,
                    newText,
                )
                    .show()
            }
            25 -> {
                val error = result as CommandError
                // Same pending-clear, error-unless-canceled and go-back sequence as case 8, for
                // the Google auth model.
                target as ExternalGoogleAuthFragmentModel
                target.setAuthorizationPending(false)
                if (!error.isCode(ErrorCode.CANCELED_OPERATION)) {
                    DialogUtil.showError(error)
                }
                target.goBack()
            }
            26 -> {
                val error = result as CommandError
                // Same sequence as case 8, for the LinkedIn auth model.
                target as ExternalLinkedInAuthFragmentModel
                target.setAuthorizationPending(false)
                if (!error.isCode(ErrorCode.CANCELED_OPERATION)) {
                    DialogUtil.showError(error)
                }
                target.goBack()
            }
            27 -> {
                val error = result as CommandError
                target as LinkedInDialogHolder
                // The loading dialog is closed before the error is logged at warning level. The
                // error is then shown inside the LinkedIn dialog held by the target, not as a
                // separate dialog.
                LoadingDialog.close()
                Timber.w(error)
                ExternalLinkedInDialog.showError(target.dialog, error)
            }
            28 -> {
                result as LegacyButtonModel
                target as ConversationsListEmptyModel
                // The button result is only type-checked. The click is forwarded to the
                // empty-conversations model.
                target.signalClick()
            }
            else -> {
                // Reached by every index outside 0–28. The loading flag is cleared before the
                // error dialog is shown, so the screen stops showing loading while the error
                // appears.
                val error = result as CommandError
                target as SettingsPrivateResponsesFragmentModel
                target.isLoading.value = false
                SmallDialog.showError(error)
            }
        }
    }

}
