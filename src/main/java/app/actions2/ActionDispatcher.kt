/*
 * Turns an integer action code into one small UI or app step performed on an untyped target
 * object, so a single serializable MNAction class can stand in for many different callbacks.
 * runThrows switches on action, casts target to the type that branch expects and acts on it. Most
 * branches are one call, while code 12 builds the whole feed filter and sort sheet. Some branches
 * chain further dispatches: code 20 reschedules a new dispatcher with the same target, and code 13
 * runs a nested ActionDispatcher.
 */
package app.actions2

import androidx.fragment.app.DialogFragment
import app.actions.ActionRunner
import app.actions3.DefaultConsumer
import callbacks.IndexedCallback
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.builders.NavigationBuilder
import com.syrino.android.data.constants.LegacyTextStyle
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ViewImageDialogBinding
import com.syrino.android.extensions.gone
import com.syrino.android.features.chat.fragments.ChatCallback
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.drawer.pages.SwitcherPageFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.cards.prompt.advertisement.AdvertisementPromptComponent
import com.syrino.android.features.feed.screens.FeedQueryFragment
import com.syrino.android.features.feed.screens.FeedQueryToggleHandler
import com.syrino.android.features.feed.screens.PostCommentsAdapter
import com.syrino.android.features.feed.screens.PostFragmentAction
import com.syrino.android.features.invite.screens.LevelDetailFragment
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.models.MicrophoneMeter
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalAlertPendingApprovalOnlyFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPrivateScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.web3.components.WalletListItemModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationFragment
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailModel
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.CheckboxGroup
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.LegacyTextComponent
import com.syrino.android.ui.dialogs.DialogAction
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import tasks.IndexedTask
import timber.log.Timber
import java.io.Serializable
import kotlin.math.log10

/**
 * The pair (target, action) is the whole state, so the caller must pair each code with a target of
 * the matching type; because the class is Serializable, serializing an instance also requires
 * target itself to be serializable.
 */
class ActionDispatcher(val target: Any?, val action: Int) : MNAction, Serializable {

    /**
     * Branches cast with as, so a null target or one of the wrong type throws ClassCastException
     * or NullPointerException at the cast; nothing here catches it.
     */
    override fun runThrows() {
        when (action) {
            0 -> { // Skip one action if flagged, otherwise perform it
                val component = target as SearchBarComponent
                // The flag is consumed once: if it is set, this dispatch only clears it and does
                // nothing else, so the next dispatch with code 0 performs the action.
                if (component.skipNextAction) {
                    component.skipNextAction = false
                } else {
                    component.performAction()
                }
            }

            1 ->
                AppUtil.runOnUiThread(IndexedTask(target as ExternalAlertPasswordSentFragmentModel, 26))

            2 -> // Clear the switcher page's busy flag
                (target as SwitcherPageFragment).isBusy = false

            3 -> // Clear the busy state of the text model
                (target as WalletsListComposite).textComponent.model.markBusy(false)

            4 -> // Mark Wallet as idle
                (target as WalletListItemModel).markIdle()

            5 -> // Track referral link create analytics event
                LegacyAnalytics.sendSharedEvent(
                    "shared from level details",
                    "create",
                    "space",
                    (target as LevelDetailFragment).spaceId.value.toLong().toString(),
                    "referral link",
                    Network.current().id
                )

            6 -> { // Open the RSVP members "more" menu for the current list type
                val fragment = target as RsvpMembersFragment
                // Falls back to RsvpResponse.YES when there is no current child or the child is
                // not an RsvpMembersList.
                val rsvpType = (fragment.currentChildFragment as? RsvpMembersList)?.rsvpType
                    ?: RsvpResponse.YES
                // The menu's result is routed through IndexedCallback with the same fragment and
                // index 8.
                DialogUtil.showRsvpMembersListMoreMenu(
                    fragment.moreMenuAnchor,
                    rsvpType,
                    IndexedCallback(fragment, 8)
                )
            }

            7 -> { // Update the label text and show the trailing component in the row
                val composite = target as LiveBroadcastMediaSetupComposite
                composite.labelComponent.model
                    .apply {
                        setText(R.string.live_media_setup_ready)
                        markDirty()
                    }
                composite.rowComponent
                    .setRightComponent(composite.trailingComponent.value)
            }

            8 -> // Begin the plan modification strategy
                (target as ExternalWalletConfirmationFragment).viewModel
                    .beginStrategy(ExternalOnboardingStrategy.PLAN_MODIFICATION)

            9 -> (target as ConversationMemberFragment).avatarBar // Unhide the avatar bar
                .model.toggleGone(false)

            10 -> // Invoke the wrapped callback safely
                MNCallback.safeInvoke(target as ActionRunner)

            11 -> // Invoke the wrapped callback safely
                MNCallback.safeInvoke(target as ChatCallback)

            12 -> { // Build the feed filter and sort checkboxes
                val fragment = target as FeedQueryFragment
                // Both filters and sorts must be present; if either is missing the sheet is not
                // built, e.g. filters present but sorts missing still takes this error path.
                if (!fragment.feedOwner.feedFeature.hasFeedFilters() ||
                    !fragment.feedOwner.feedFeature.hasFeedSorts()) {
                    Timber.d("Filter and/or sort came back empty from the server")
                    LoadingDialog.close()
                    DialogUtil.showError(R.string.feed_filters_sorts_empty_error)
                    // Returns from runThrows before anything is added to either section, after
                    // closing the loading dialog so it is not left open behind the error.
                    return
                }
                // Synchronizing first means the hasFilter and isSort checks below read query state
                // that matches the current feed owner.
                fragment.feedQuery.synchronize(fragment.feedOwner)
                // Only Network owners get the intro text and the 20dp divider ahead of the filter
                // header; other owners start directly with the header.
                if (fragment.feedOwner is Network) {
                    fragment.filterSection.addChild(
                        LegacyTextComponent.create(
                            R.string.feed_filter_network_intro,
                            LegacyTextStyle.TEXT_STYLE_3_GREY_4_REGULAR,
                            null,
                            1
                        )
                    )
                    fragment.filterSection.addChild(DividerComponent.spaceDivider20dp())
                }
                // Checkboxes are collected in the same order they are added to the section, so
                // positions in the group match the order on screen.
                val filterCheckboxes: MutableList<CheckBoxComponent> = ArrayList()
                fragment.filterSection.addChild(
                    LegacyTextComponent.create(
                        R.string.feed_filter_section_header,
                        LegacyTextStyle.SUBTEXT_GREY_1
                    )
                )
                fragment.filterSection.addChild(DividerComponent.spaceDivider10dp())
                fragment.feedOwner.feedFeature.feedFilters
                    .forEach {
                        val filterCheckbox = CheckBoxComponent(CheckBoxModel())
                        filterCheckbox.model
                            .setText(it.name)
                            .toggleChecked(fragment.feedQuery.hasFilter(it.id))
                            .setDataTag(it)
                            .setStyle(0)
                        // The same Network versus other-owner styling choice is repeated for sorts
                        // below; other owners also pass themselves as theme context.
                        if (fragment.feedOwner is Network) {
                            filterCheckbox.model.setColorStyle(CheckBoxModel.ColorStyle.NETWORK)
                        } else {
                            filterCheckbox.model
                                .setThemeContext(fragment.feedOwner)
                                .setColorStyle(CheckBoxModel.ColorStyle.SPACE)
                        }
                        filterCheckboxes.add(filterCheckbox)
                        fragment.filterSection.addChild(filterCheckbox)
                    }
                // The filter group gets selection mode 1 and a toggle handler built with index 1,
                // while the sort group uses mode 0 and index 2.
                fragment.filterGroup = CheckboxGroup(filterCheckboxes)
                    .setSelectionMode(1)
                    .setToggleHandler(FeedQueryToggleHandler(fragment, 1))
                fragment.sortSection.addChild(
                    LegacyTextComponent.create(
                        R.string.feed_sort_section_header,
                        LegacyTextStyle.SUBTEXT_GREY_1
                    )
                )
                fragment.sortSection.addChild(DividerComponent.spaceDivider10dp())
                val sortCheckBoxBars: MutableList<CheckBoxComponent> = ArrayList()
                val feedSorts = fragment.feedOwner.feedFeature.feedSorts
                // Defaults to index 0, so the first sort is selected when the query matches none;
                // if several match, the last match wins. Example: sorts [A, B, C] with the query
                // on B gives index 1.
                var selectDefaultSort = 0
                for (i in feedSorts.indices) {
                    val sort = feedSorts[i]
                    val sortCheckboxBar = CheckBoxComponent(CheckBoxModel())
                    sortCheckboxBar.model
                        .setText(sort.name)
                        .setDataTag(sort)
                        .setStyle(1)
                    if (fragment.feedOwner is Network) {
                        sortCheckboxBar.model.setColorStyle(CheckBoxModel.ColorStyle.NETWORK)
                    } else {
                        sortCheckboxBar.model
                            .setThemeContext(fragment.feedOwner)
                            .setColorStyle(CheckBoxModel.ColorStyle.SPACE)
                    }
                    fragment.sortSection.addChild(sortCheckboxBar)
                    sortCheckBoxBars.add(sortCheckboxBar)
                    if (fragment.feedQuery.isSort(sort.id)) selectDefaultSort = i
                }
                // The initial sort index is applied in the chain before the toggle handler is
                // attached.
                fragment.sortGroup = CheckboxGroup(sortCheckBoxBars)
                    .setSelectionMode(0)
                    .toggleIndex(selectDefaultSort)
                    .setToggleHandler(FeedQueryToggleHandler(fragment, 2))
                // The layout is refreshed only after both sections are filled, and the loading
                // dialog is closed last.
                fragment.refreshLayout()
                LoadingDialog.close()
            }

            // The nested target is itself an ActionDispatcher, so what actually runs is decided by
            // that dispatcher's own action code.
            13 -> { // Log the refresh and run the wrapped action
                Timber.d("Space Refreshed")
                (target as ActionDispatcher).run()
            }

            14 -> // Mark the composer bar model as idle
                (target as ComposerBarModel).markIdle()

            15 -> { // Refresh the adapter after a comment was deleted
                Timber.d("Comment Deleted")
                (target as PostCommentsAdapter).notifyDataSetChanged()
            }

            16 ->
                (target as PostFragmentAction).run()

            17 ->
                (target as DialogAction).run()

            18 -> { // Mark ViewImageDialog spinner as gone
                val binding = target as ViewImageDialogBinding
                binding.spinner.gone()
            }

            19 -> FragmentNavigator.showDialog(target as DialogFragment) // Show the dialog

            20 -> { // Report the microphone level in decibels and poll again after 200 ms
                val meter = target as MicrophoneMeter
                // Once the microphone is not live, the branch returns without rescheduling, which
                // ends the polling loop.
                if (!meter.isMicrophoneLive) return
                // A missing recorder reads as 0, which skips the report but still reschedules the
                // next poll.
                val amplitude = meter.mediaRecorder?.maxAmplitude ?: 0
                if (amplitude > 0) {
                    // Converts amplitude to decibels as 20·log10(amplitude): 1000 gives 60.0, 1
                    // gives 0.0. Zero is excluded because log10(0) is negative infinity.
                    meter.levelConsumer.accept(log10(amplitude.toDouble()) * 20)
                }
                // Each poll schedules a fresh dispatcher with the same target and code 20, so this
                // repeats every 200 ms while the microphone stays live.
                AppUtil.runAfterDelay(200, ActionDispatcher(target, 20))
            }

            21 -> // Rerender the current page
                (target as MainFragment).currentPage().rerenderView()

            22 -> // Enable scroll interception on the feed host
                (target as AdvertisementPromptComponent)
                    .model.feedHost.toggleHostScrollIntercept(true)

            23 -> { // Clear the busy state and go back in the onboarding strategy
                val fragmentModel = target as ExternalAccountManagementFragmentModel
                // The button's busy state is cleared before going back, so it is not left busy
                // when the strategy moves on.
                fragmentModel.actionButton.markBusy(false)
                fragmentModel.strategy.goBack()
            }

            24 -> // Open the user's greeting popup URL
                UrlUtil.handleUrl(
                    (target as User).greetingPopupUrl,
                    false,
                    false,
                    DefaultConsumer(5)
                )

            // Delegates to proceed, passing the model itself as the argument.
            25 ->
                ExternalAlertPendingApprovalOnlyFragmentModel
                    .proceed(target as ExternalAlertPendingApprovalOnlyFragmentModel)

            26 -> { // Refresh the questions and update the submit state
                // The cast requires the private subclass even though only members available on the
                // base type are used, so a plain ExternalScreeningQuestionsFragmentModel target
                // throws here.
                val fragmentModel: ExternalScreeningQuestionsFragmentModel =
                    target as ExternalPrivateScreeningQuestionsFragmentModel
                // Refresh runs first so the submit enabled state is computed from the refreshed
                // questions.
                fragmentModel.refresh()
                fragmentModel.updateSubmitEnabled()
            }

            27 -> { // Allow going back and trigger back navigation
                (target as WebFragment).isBackAllowed = true
                // The flag is set before back handling runs, so it is already true when
                // handleBackPressed executes.
                FragmentNavigator.handleBackPressed()
            }

            28 -> { // Run inputted action and stop loading dialog if needed
                val builder = target as NavigationBuilder
                // A null action runs nothing, but the loading dialog is still closed when
                // showLoading is set.
                builder.action?.run()
                if (builder.showLoading) {
                    LoadingDialog.close()
                }
            }

            else -> { // Mark WelcomeChecklistDetail as gone
                // Every code not listed above lands here, including negatives and values above 28;
                // the second cast also throws if the component's model is not a
                // WelcomeDetailModel.
                val model = (target as WelcomeDetailComponent).model as WelcomeDetailModel
                model.toggleGone(true)
                // Besides hiding this component's model, the flag is cleared on the current user,
                // so the dismissal is recorded beyond this one view.
                User.current().shouldShowWelcomeChecklistDetail = false
            }
        }
    }
}
