/*
 * A single callable object stands in for many small actions: each instance holds a target object
 * and an integer selector fixed at construction, and invoke() branches on the selector. Each
 * branch casts the target to the type it expects, then either returns a freshly bound view binding
 * or a state wrapper, or performs a side effect and returns Unit. Callers must pair each selector
 * with the matching target type, because a mismatch throws a ClassCastException at the cast inside
 * invoke() rather than at construction. Nothing is cached between calls, so every binding branch
 * binds the root view again on each invocation.
 */
package app.ui.lambdas

import app.actions.SettingsActionRunner
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.callbacks.MNDelayed
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.databinding.ComponentButtonBinding
import com.syrino.android.databinding.ComponentCameraBinding
import com.syrino.android.databinding.ComponentCameraControlBinding
import com.syrino.android.databinding.ComponentCameraPreviewBinding
import com.syrino.android.databinding.ComponentCommentBinding
import com.syrino.android.databinding.ComponentCommentPagerBinding
import com.syrino.android.databinding.ComponentCommentReplyBinding
import com.syrino.android.databinding.ComponentExternalOnboardingHeaderBinding
import com.syrino.android.databinding.ComponentSearchInitialStateHeaderBinding
import com.syrino.android.databinding.ComponentSearchResultAppLinkBinding
import com.syrino.android.databinding.ComponentSearchResultArticleBinding
import com.syrino.android.databinding.ComponentSearchResultCommentBinding
import com.syrino.android.databinding.ComponentSearchResultEventBinding
import com.syrino.android.databinding.ComponentSearchResultFlexSpaceBinding
import com.syrino.android.databinding.ComponentSearchResultMemberBinding
import com.syrino.android.databinding.ComponentSearchResultPollBinding
import com.syrino.android.databinding.ComponentSearchResultSimplePostBinding
import com.syrino.android.databinding.ComponentSignedInAsBinding
import com.syrino.android.databinding.ComponentSocialSigninButtonBinding
import com.syrino.android.databinding.ComposeViewLayoutBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.camera.components.CameraComponent
import com.syrino.android.features.camera.components.CameraControlComponent
import com.syrino.android.features.camera.components.CameraPreviewComponent
import com.syrino.android.features.debug.bugreporter.screens.BugReporterFragment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentReplyComponent
import com.syrino.android.features.gamification.data.GamificationSummaryUpdatedData
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsComponent
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonComponent
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment
import com.syrino.android.features.onboarding.external.screens.SplashChooserTransitionFragment
import com.syrino.android.features.search.components.SearchInitialStateHeaderComponent
import com.syrino.android.features.search.components.SearchResultAppLinkComponent
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultCommentComponent
import com.syrino.android.features.search.components.SearchResultEventComponent
import com.syrino.android.features.search.components.SearchResultEventPageComponent
import com.syrino.android.features.search.components.SearchResultFlexSpaceComponent
import com.syrino.android.features.search.components.SearchResultMemberComponent
import com.syrino.android.features.search.components.SearchResultPollComponent
import com.syrino.android.features.search.components.SearchResultSegmentComponent
import com.syrino.android.features.search.components.SearchResultSimplePostComponent
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarLayoutState
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarState
import com.syrino.android.ui.dialogs.MBDialog

import timber.log.Timber

/**
 * A single parameterized no-argument action shared by several components and
 * screens. The `selector` field picks which action runs against `target`:
 * - 0..2, 7..16, 18, 19, 22..27 and default: view binding of the target's root view
 * - 3: the parent fragment if it is an [MBDialog]
 * - 4: strategy.goBack()
 * - 5, 6: continue onboarding when the strategy is still on this screen
 * - 17: open the segment's member list
 * - 20: a [CollapsingToolbarLayoutState] for the toolbar state
 * - 21: invoke the delayed callback
 * - 28: show the gamification toast
 */
class ComponentAction(
    val target: Any,
    val selector: Int,
) : () -> Any? {
    /**
     * The result type is Any? so one class can serve binding getters, state factories and
     * side-effect actions alike; callers must cast the returned value back to the type their
     * selector produces, for example selector 7 yields a ComponentSearchInitialStateHeaderBinding
     * and selector 17 yields Unit.
     */
    override fun invoke(): Any? = when (selector) {
        // The bind call works on the component's rootView, which must already hold the layout this
        // binding class expects; a generated ViewBinding bind throws if a required child view is
        // missing.
        0 -> ComponentExternalOnboardingHeaderBinding.bind((target as ExternalOnboardingHeaderComponent).rootView)
        1 -> ComponentSignedInAsBinding.bind((target as ExternalSignedInAsComponent).rootView)
        2 -> ComponentSocialSigninButtonBinding.bind((target as ExternalSocialSignInButtonComponent).rootView)
        // parentFragment as? MBDialog.
        3 -> {
            // parentFragment is null when this fragment is not nested, and the safe cast on the
            // next line then yields null as well, so callers get null both when there is no parent
            // and when the parent is some other fragment type.
            val parent = (target as BugReporterFragment).parentFragment
            parent as? MBDialog
        }
        // strategy.goBack().
        4 -> {
            (target as BaseExternalOnboardingComposeFragmentModel).strategy.goBack()
            // Returning Unit explicitly fixes the branch's value regardless of what goBack()
            // returns, matching the other side-effect branches.
            Unit
        }
        // Filters by strategyType + current screen before calling
        // strategy.goForward().
        5 -> {
            val fragment = (target as ExternalSplashComposeFragment)
            // Both checks use identity comparison (===). If the strategy has already moved to
            // another screen, the second check fails and goForward() is skipped, so a late
            // invocation cannot advance the onboarding flow a second time.
            if (fragment.viewModel.strategyType === ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT
                && fragment.viewModel.strategy.currentScreenType === fragment.viewModel.screen
            ) {
                // Only this branch logs before advancing; selector 6 performs the same gated
                // goForward() without logging.
                Timber.d("Continuing Onboarding after some delay...")
                fragment.viewModel.strategy.goForward()
            }
            Unit
        }
        // Same gate: launch-multi-tenant + current screen type match.
        6 -> {
            // The cast targets a different fragment class than selector 5, but both read
            // strategyType, strategy and screen from their viewModel, so the two gates must be
            // changed together if the condition changes.
            val fragment = (target as SplashChooserTransitionFragment)
            if (fragment.viewModel.strategyType === ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT
                && fragment.viewModel.strategy.currentScreenType === fragment.viewModel.screen
            ) {
                fragment.viewModel.strategy.goForward()
            }
            Unit
        }
        7 -> ComponentSearchInitialStateHeaderBinding.bind((target as SearchInitialStateHeaderComponent).rootView)
        // === viewBinding accessors ===
        // Pattern: `ComponentXxxBinding.bind(it.rootView)`
        8 -> ComponentSearchResultAppLinkBinding.bind((target as SearchResultAppLinkComponent).rootView)
        9 -> ComponentSearchResultArticleBinding.bind((target as SearchResultArticleComponent).rootView)
        10 -> ComponentSearchResultCommentBinding.bind((target as SearchResultCommentComponent).rootView)
        11 -> ComponentSearchResultEventBinding.bind((target as SearchResultEventComponent).rootView)
        // Selectors 9, 12 and 19 all return ComponentSearchResultArticleBinding even though their
        // targets differ, so the event-page and space-page components are bound against the
        // article result layout.
        12 -> ComponentSearchResultArticleBinding.bind((target as SearchResultEventPageComponent).rootView)
        13 -> ComponentSearchResultFlexSpaceBinding.bind((target as SearchResultFlexSpaceComponent).rootView)
        14 -> ComponentSearchResultMemberBinding.bind((target as SearchResultMemberComponent).rootView)
        15 -> ComponentSearchResultPollBinding.bind((target as SearchResultPollComponent).rootView)
        // This branch returns a ComposeViewLayoutBinding, so the segment result's root view has to
        // match the compose view layout rather than a dedicated search result layout.
        16 -> ComposeViewLayoutBinding.bind((target as SearchResultSegmentComponent).rootView)
        // Opens the segment's members and logs a click for custom field segments.
        17 -> {
            val segment = (target as Segment)
            // Network.current() is read at invocation time, not when the action was built. The
            // members sheet is shown before any analytics are logged, so an exception from create
            // or show skips the log event.
            SpaceMembersFragment.create(Network.current(), segment, true).show()
            val responseType = segment.responseType
            // A null responseType counts as not a custom-field segment, so nothing is logged;
            // segment.id is turned into a string with toString() for the event's objectId.
            if (responseType != null && responseType.isCustomFieldSegment()) {
                ClickAnalyticsEventModel(
                    ClickEvent.CUSTOM_FIELD_SEGMENT_FROM_SEARCH,
                    objectType = ObjectType.SPACE,
                    objectId = segment.id.toString(),
                ).logEvent()
            }
            Unit
        }
        18 -> ComponentSearchResultSimplePostBinding.bind((target as SearchResultSimplePostComponent).rootView)
        19 -> ComponentSearchResultArticleBinding.bind((target as SearchResultSpacePageComponent).rootView)
        // Unlike the binding branches, this wraps the given CollapsingToolbarState in a new
        // CollapsingToolbarLayoutState on every call, so each invocation returns a distinct object
        // around the same state.
        20 -> CollapsingToolbarLayoutState((target as CollapsingToolbarState))
        // Invokes the delayed callback.
        21 -> {
            val delayedTimer = (target as MNDelayed)
            // The callback runs synchronously on whatever thread calls invoke(), and any exception
            // it throws propagates straight to that caller.
            delayedTimer.callback.invoke()
            Unit
        }
        // === additional viewBinding accessors ===
        22 -> ComponentCameraBinding.bind((target as CameraComponent).rootView)
        23 -> ComponentCameraControlBinding.bind((target as CameraControlComponent).rootView)
        24 -> ComponentCameraPreviewBinding.bind((target as CameraPreviewComponent).rootView)
        // Selectors 22 to 27 each map to their own binding class, so adding a camera or comment
        // component means adding a new selector here rather than reusing one of these.
        25 -> ComponentCommentBinding.bind((target as CommentComponent).rootView)
        26 -> ComponentCommentPagerBinding.bind((target as CommentPagerComponent).rootView)
        27 -> ComponentCommentReplyBinding.bind((target as CommentReplyComponent).rootView)
        // ToastUtil.showCustom(message, text color, background color, SettingsActionRunner(15)).
        28 -> {
            // Text and background colours are each picked through ifDarkLight from a pair of
            // MNColor values at the moment the toast is shown, and a new SettingsActionRunner with
            // selector 15 is built for each toast and handed to showCustom.
            ToastUtil.showCustom(
                (target as GamificationSummaryUpdatedData).message,
                ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor),
                ifDarkLight(MNColor.white, MNColor.surfaceColor),
                SettingsActionRunner(15),
            )
            Unit
        }
        // Default: ComponentButtonBinding.bind(it.rootView).
        else -> ComponentButtonBinding.bind((target as ButtonComponent).rootView)
    }
}
