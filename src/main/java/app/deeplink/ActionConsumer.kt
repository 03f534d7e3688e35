/*
 * Packs many unrelated callback bodies into one serializable MNConsumer. Each instance holds an
 * integer case index and two captured values, and acceptThrows switches on that index. The chosen
 * branch casts the incoming value and the captured values to the types it expects, then runs its
 * body. The bodies cover invite and referral handling, onboarding membership-status
 * classification, paging results that complete a CompletableDeferred, and assorted UI updates.
 * Some branches build further ActionConsumer instances, as case 8 does with case 9, so one
 * asynchronous chain is carried by this same class.
 */
package app.deeplink

import app.actions4.DismissingConsumer
import app.actions4.ViewClickAction
import app.composer.VideoAttachmentCallback
import app.dispatch.BusyCallback
import app.handlers.IndexedErrorHandler
import app.onboarding.CancelProgressCallback
import app.payments.BundleNavigationCallback
import app.refresh.RefreshErrorCallback
import app.refresh.RefreshSuccessCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerState
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.json.TagData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.TaxData
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.hasCourse
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersFragment
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersList
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.posts.global.data.GlobalCreationSpacesPageableModel
import com.syrino.android.features.content.shared.MiniEventCardComponent
import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.features.feed.cards.prompt.profile.location.LocationSuggestedMembersDataSource
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.onboarding.internal.screens.InternalCancelProgressFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalPaymentFragmentModel
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.features.payments.components.PriceBreakdownComposite
import com.syrino.android.features.payments.components.PriceBreakdownDriver
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.features.payments.screens.ExternalPlanAboutFragment
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.features.peopleexplorer.components.AvatarDetailComponent
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklist
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklistItem
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.ChildrenHostComponent
import com.syrino.android.ui.components.HtmlBlocksComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.TooltipComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import org.jsoup.nodes.Element
import timber.log.Timber
import java.io.Serializable

/**
 * Shared consumer whose [caseIndex] selects the callback body to run,
 * with [target] and [argument] as the values that body works on.
 */
class ActionConsumer : MNConsumer<Any?>, Serializable {
    /**
     * Fixed at construction; 0 through 28 each select a named branch in acceptThrows, and any
     * other value reaches the final else branch, which updates an avatar detail.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The main object a branch acts on; its type depends on the case, for example a
     * DeepLinkContext in case 0, an Int threshold in case 4 and a ButtonModel in case 9.
     */
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?

    constructor(target: Any?, argument: Any?, caseIndex: Int) {
        // Both constructors assign all three vals, since each @JvmField val must be set exactly
        // once on every construction path.
        this.caseIndex = caseIndex
        this.target = target
        this.argument = argument
    }

    // Takes the two values in the opposite order; the flag only selects this overload.
    constructor(argument: Any?, target: Any?, argumentFirst: Boolean, caseIndex: Int) {
        // Same assignments as the first constructor; argumentFirst is never read, so both
        // overloads build an identical object.
        this.caseIndex = caseIndex
        this.argument = argument
        this.target = target
    }

    /**
     * The generic consumer and list types cannot be checked at runtime, so these casts only fail
     * later, when an element or callback is actually used with the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(input: Any?) {
        // A ClassCastException surfaces here when a consumer is built with values whose types do
        // not match the branch its index selects.
        when (caseIndex) {
            // The invite token is cleared before the error is forwarded, so the receiving consumer
            // already sees the context without a token; safeInvoke accepts a nullable consumer.
            0 -> {
                val error = input as CommandError
                (target as DeepLinkContext).clearInviteToken()
                MNCallback.safeInvoke(argument as MNConsumer<CommandError>?, error)
            }
            1 -> {
                // The share card is launched first, and only then is success signalled on the
                // deep-link context.
                val link = input as ReferralLinkData
                AppUtil.launchShareCard((argument as SubscriptionHandler).viewContext, link.referralLink)
                (target as DeepLinkContext).signalSuccess()
            }
            // The query string held in argument is passed along with the members so the adapter
            // can match the results to its request.
            2 -> MentionMemberAdapter.onNewMembersReceived(target as MentionMemberAdapter, argument as String, input as List<MemberData>)
            3 -> WelcomeChecklist.onDataLoaded(target as WelcomeChecklist, argument as MNConsumer<Any?>, input as WelcomeChecklistData?)
            // Keeps only segments whose member count is at least the threshold in target, with
            // null meaning 0. With a threshold of 3, a segment with 3 members stays and one with 2
            // is dropped. The items are replaced in place and the same ListData is forwarded.
            4 -> ((input as ListData<Any?>)).run {
                items = items.filter { (it as GeneratedSegmentData).members.size >= (target as Int? ?: 0) }
                (argument as MNConsumer<Any?>).accept(this)
            }
            5 -> {
                // An empty optional, meaning no file was chosen, makes this branch do nothing.
                val file = (input as MNOptional<LocalFileInfo>).value
                if (file != null) {
                    val composer = target as ComposerComponent
                    val onAttached = VideoAttachmentCallback(argument as VideoAttachmentComponent, composer)
                    // The index passed to IndexedErrorHandler selects its behaviour and is not a
                    // count.
                    val onError = IndexedErrorHandler(5)
                    val draftPost: DraftPost<out PostCard> = composer.model.draftPost
                    draftPost.attachAsset(composer.subscriptionContext, onAttached, onError, file)
                }
            }
            // Stores the fetched status, then classifies it into one InternalMembershipProblem.
            // Every path assigns problem and then hands it to the argument consumer exactly once.
            6 -> (target as InternalMembershipStatus).run {
                membershipStatusData = input as InternalMembershipStatusData
                // An empty status, or one for a different plan than the onboarding payment info,
                // starts a new session. This test runs before anything reads the bundle.
                if (membershipStatusData.isEmpty || membershipStatusData.planId != InternalOnboarding.paymentInfo.plan.id) {
                    problem = InternalMembershipProblem.STARTING_NEW_INTERNAL_ONBOARDING_SESSION
                    (argument as MNConsumer<Any?>).accept(problem)
                } else if (membershipStatusData.bundle.archivedAt.isBlank()) {
                    // The first plan in the bundle whose id matches the status planId is used.
                    val plan = membershipStatusData
                        .bundle
                        .plans
                        .find { it.id == membershipStatusData.planId }

                    if (plan == null) {
                        problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                        (argument as MNConsumer<Any?>).accept(problem)
                    } else {
                        // Only a paid plan goes on to the gate evaluation. Any other plan is
                        // reported as PAID_BUNDLE_UNAVAILABLE.
                        if (plan.isPaid) {
                            // The with block makes paymentInfo resolve on InternalOnboarding,
                            // while the this@run label keeps membershipStatusData bound to the
                            // InternalMembershipStatus receiver.
                            with(InternalOnboarding) {
                                val statusBundle = this@run.membershipStatusData.bundle
                                this.paymentInfo.setBundlePlanAndInviteToken(
                                    BundleData().apply {
                                        id = statusBundle.id
                                        name = statusBundle.name
                                        archivedAt = statusBundle.archivedAt
                                        avatarUrls = statusBundle.avatarUrls
                                    },
                                    plan
                                )

                                with(this@run.membershipStatusData) {
                                    // The first matching condition wins, so the order matters. If
                                    // only the questions gate is required and the questions are
                                    // unanswered, the result is PAID_QUESTIONS_UNANSWERED. If they
                                    // are answered and the bundle marks all questions optional,
                                    // the result is PAID_QUESTIONS_PENDING_PAYMENT. With no gates
                                    // at all, the result is PAID_GATELESS_PENDING_PAYMENT.
                                    if (profileQuestionsGateRequired.not() && approvalGateRequired.not()) {
                                        problem = InternalMembershipProblem.PAID_GATELESS_PENDING_PAYMENT
                                    } else if (profileQuestionsGateRequired && approvalGateRequired.not() && profileQuestionsAnswered.not()) {
                                        problem = InternalMembershipProblem.PAID_QUESTIONS_UNANSWERED
                                    } else if (profileQuestionsGateRequired && approvalGateRequired.not()
                                        && (bundle.allQuestionsRequired || bundle.allQuestionsOptional || requestAccess.allRequiredQuestionsAnswered)
                                    ) {
                                        problem = InternalMembershipProblem.PAID_QUESTIONS_PENDING_PAYMENT
                                    } else if (approvalGateRequired && profileQuestionsGateRequired.not() && inviteRequest.status == "pending") {
                                        problem = InternalMembershipProblem.PAID_APPROVAL_PENDING
                                    } else if (approvalGateRequired && profileQuestionsGateRequired && profileQuestionsAnswered.not()) {
                                        problem = InternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_UNANSWERED
                                    } else if (approvalGateRequired && profileQuestionsGateRequired && profileQuestionsAnswered && inviteRequest.status == "pending") {
                                        problem = InternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_PENDING
                                    } else if (inviteRequest.status == "approved") {
                                        problem = when (this@run.gateType) {
                                            BundleThinData.GateType.APPROVAL_ONLY ->
                                                InternalMembershipProblem.PAID_APPROVAL_PENDING_PAYMENT
                                            BundleThinData.GateType.QUESTIONS_WITH_APPROVAL ->
                                                InternalMembershipProblem.QUESTIONS_AND_APPROVAL_PENDING_PAYMENT
                                            else -> {
                                                Timber.e("Request for approval was approved but not sure of the gate type to be approved on.")
                                                InternalMembershipProblem.UNKNOWN
                                            }
                                        }
                                    } else if (inviteRequest.status == "rejected") {
                                        // Rejection mirrors the approved branch; a gate type other
                                        // than the two approval types is logged and reported as
                                        // UNKNOWN.
                                        problem = when (this@run.gateType) {
                                            BundleThinData.GateType.APPROVAL_ONLY ->
                                                InternalMembershipProblem.PAID_APPROVAL_DENIED
                                            BundleThinData.GateType.QUESTIONS_WITH_APPROVAL ->
                                                InternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_DENIED
                                            else -> {
                                                Timber.e("Request for approval was rejected but not sure of the gate type to be rejected on.")
                                                InternalMembershipProblem.UNKNOWN
                                            }
                                        }
                                    } else {
                                        // Covers every remaining combination whose request status
                                        // is neither approved nor rejected, such as an
                                        // approval-only gate whose status is some other string.
                                        Timber.e("Request for approval was neither approved nor rejected.")
                                        problem = InternalMembershipProblem.UNKNOWN
                                    }
                                }

                                (argument as MNConsumer<Any?>).accept(problem)
                            }
                        } else {
                            // A plan that exists in the bundle but is not paid is reported the
                            // same way as a plan that is missing.
                            problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                            (argument as MNConsumer<Any?>).accept(problem)
                        }
                    }
                } else {
                    problem = InternalMembershipProblem.PAID_BUNDLE_ARCHIVED
                    (argument as MNConsumer<Any?>).accept(problem)
                }
            }
            // Refreshes the status data, copies the bundle's profile questions into the shared
            // request-access state, and only then runs the follow-up action, so that action sees
            // the new questions.
            7 -> ((target as InternalMembershipStatus)).run {
                membershipStatusData = input as InternalMembershipStatusData

                InternalOnboarding.requestAccess.run {
                    questions = membershipStatusData.bundle.profileQuestions
                    (argument as MNAction).run()
                }
            }
            // The button is marked busy before the request starts. The error consumer is a case-9
            // ActionConsumer carrying the same button and fragment model, so a failure can clear
            // the busy state and report through the model.
            8 -> {
                val button = input as ButtonModel
                button.markBusy(true)
                InternalOnboarding.membershipStatus.cancelProgress(
                    target as SubscriptionHandler, InternalOnboarding.paymentInfo.bundle.id,
                    CancelProgressCallback(argument as InternalCancelProgressFragmentModel, 0),
                    ActionConsumer(button, argument, 9)
                )
            }
            // On failure, busy state is cleared first, then the error dialog is shown with the
            // CancelProgressCallback variant at index 1, while success uses index 0.
            9 -> {
                val error = input as CommandError
                (target as ButtonModel).markBusy(false)
                DialogUtil.showError(error, CancelProgressCallback(argument as InternalCancelProgressFragmentModel, 1))
            }
            // Moves the onboarding strategy forward only when the spinner reached CHECKED; any
            // other state leaves the screen where it is.
            10 -> if ((target as FancySpinnerModel).state == FancySpinnerState.CHECKED) {
                (argument as InternalNonpaidPlanBuyFragmentModel).strategy.goForward()
            }
            // HTTP 410 is treated as the selected plan no longer existing. The shared problem is
            // set before the membership-status strategy begins, so that screen can read it. The
            // optional action runs on both paths; for other errors it runs before the error dialog
            // opens.
            11 -> {
                val error = (input as CommandError)
                if (error.status == 410) {
                    Timber.w("Selected Plan is no longer valid. Direct User to Membership Status...")

                    InternalOnboarding.membershipStatus.problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                    (target as InternalPaymentFragmentModel).beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)

                    MNCallback.safeInvoke(argument as MNAction?)
                } else {
                    Timber.w("Buy Bundle Failed with Error: %s", error.message)
                    MNCallback.safeInvoke(argument as MNAction?)
                    DialogUtil.showError(error)
                }
            }
            // The refresh indicator is switched on only if it is not already showing. Both result
            // callbacks use index 0 and get the recycler so they can end the refresh.
            12 -> {
                val recycler = target as RecyclerComponent
                if (recycler.isRecyclerRefreshing.not()) {
                    recycler.toggleRecyclerRefreshing(true)
                }
                (argument as WelcomeChecklistFragment).adapter.forceRefresh(
                    RefreshSuccessCallback(recycler, 0),
                    RefreshErrorCallback(recycler, 0)
                )
            }
            // The item is checked visually before navigating, and the navigation to the item's
            // post shows a spinner and logs any error.
            13 -> {
                (target as MiniEventCardComponent).checkItem()
                (argument as WelcomeChecklistItem).run {
                    ContentController.selectPostId(data.post.id)
                        .withSpinner(true)
                        .withLoggingErrorHandler()
                        .go()
                }
            }
            // Closes the loading dialog, then registers one tab per poll choice, in the order of
            // the raw choice data, each with its short label and its own answerers list.
            14 -> {
                LoadingDialog.close()
                (target as PublicAnswerersFragment).run {
                    val poll = this.poll.value as PollCard
                    poll.choices.rawDataList.forEach {
                        registerTab(it.id, poll.choices.getShortDisplayString(it.id), PublicAnswerersList.create(poll, it))
                    }
                }

                MNCallback.safeInvoke(argument as MNAction?)
            }
            // hasData becomes false for an empty list, but the list is still forwarded to the
            // consumer either way.
            15 -> {
                val list = input as List<*>
                (target as PublicAnswerersList).run {
                    hasData = list.isNotEmpty()
                    (argument as MNConsumer<Any?>).accept(list)
                }
            }
            // The selected member is the captured argument, not the input. The previous selection
            // is redrawn only when it differs, and the new selection is always redrawn, so
            // reselecting the same member refreshes a single row.
            16 -> {
                val member = argument as MemberData
                (target as PublicAnswerersList).run {
                    if (selectedAnswer != member) {
                        notifyItemChanged(selectedAnswer)
                    }
                    selectedAnswer = member
                    notifyItemChanged(member)
                }
            }
            // The bundle is stored on the builder before either path runs, so navigateWithCourse
            // and the plain callback both see it. A course in the associated space picks the
            // course path.
            17 -> {
                val associatedSpace = (input as BundleData)
                (target as PlanAboutLauncher.BundleNavigationBuilder).run {
                    bundle = associatedSpace
                    if (associatedSpace.associatedSpace.hasCourse()) {
                        navigateWithCourse(argument as BundleNavigationCallback)
                    } else {
                        (argument as BundleNavigationCallback).invoke()
                    }
                }
            }
            // The input is the camera permission result; a denial shows the permission-denied
            // dialog instead of opening the camera.
            18 -> {
                if (input as Boolean) {
                    Timber.d("Launching camera to take picture")
                    ExternalServiceHelper.openCameraToTakePhoto(target as SmallDialog, argument as DismissingConsumer)
                } else {
                    DialogHelper.showPermissionDeniedDialog(DevicePermissionHandler.Permission.CAMERA)
                }
            }
            // The page counter advances even when the page is empty. The result reports the item
            // count and whether more may follow: 12 tags give Success(12, true), while an empty
            // page gives Success(0, false).
            19 -> {
                val list = input as ListData<TagData>
                (target as GlobalCreationSpacesPageableModel).run {
                    page++

                    if (list.isNotEmpty()) {
                        spaces.addAll(list.items.map { Tag.create(it) })
                    }
                }

                (argument as CompletableDeferred<PageLoadResult>).complete(PageLoadResult.Success(
                    list.size(),
                    list.isNotEmpty()
                ))
            }
            // The tax data is stored and the calculating flag cleared before tax-ID validity is
            // reported; a null consumer skips the report.
            20 -> {
                val details = input as TaxData
                (target as PriceBreakdownDriver).run {
                    model.taxData = details
                    setIsTaxBeingCalculated(false)
                    (argument as MNConsumer<Any?>?)?.accept(details.isTaxIdValid)
                }
            }
            // Suggested members are appended as person avatars, and the result always reports that
            // no further pages follow.
            21 -> {
                val list = input as ListData<MemberData>
                (target as LocationSuggestedMembersDataSource).items.addAll(list.items.map { Avatar.createForPerson(it) })
                (argument as CompletableDeferred<PageLoadResult>).complete(PageLoadResult.Success((list.items.size), false))
            }
            // Inside the nested run blocks, input is still the PlanData parameter. Buying proceeds
            // only when the fragment does not disable it, and token-gated plans only show a
            // warning toast.
            22 -> {
                (input as PlanData).run {
                    (target as BaseAboutPlanFragment).run {
                        if (shouldDisableBuy().not()) {
                            if (input.isTokenGated) {
                                ToastUtil.showWarning(MNString.fromStringRes(R.string.token_gating_not_available))
                            } else {
                                val builder = (argument as PriceBreakdownComposite).model
                                onBuyButtonClicked(builder, input)
                            }
                        }
                    }
                }
            }
            // Nothing happens while the tooltip reference is still null. The x position is the
            // right component's on-screen centre, or the screen centre if there is none, minus the
            // container's own x. A centre of 540 with the container at 40 gives 500.
            23 -> {
                val splitContainer = input as HorizontalSplitContainerComponent
                val tooltip = (argument as Ref.ObjectRef<TooltipComponent?>).element
                if (tooltip != null) {
                    val screenCenter = splitContainer.rightComponent?.xCenterOnScreen ?: Config.getScreenHorizontalCenter(
                        (target as BaseAboutPlanFragment).viewContext
                    )

                    tooltip.model.setXPosition(screenCenter - splitContainer.xOnScreen).show().markDirty()
                    tooltip.renderAndPopulate()
                }
            }
            // Only multi-product bundles open the space about popup, and it skips the plan about
            // page and uses bundled-product mode.
            24 -> {
                if ((target as ExternalPlanAboutFragment).bundle.isMultiProductBundle) {
                    Timber.d("Showing Space About UI (Bundled Product Mode)...")

                    ContentController.selectSpaceForAboutPopup(argument as Network)
                        .withForceSkipPlanAboutPage(true)
                        .withBundledProductMode(true).go()
                }
            }
            // The items are forwarded first whether or not the list is empty. The secondary button
            // is changed only when there is at least one item: a disabled member label if already
            // purchased, otherwise a joining label plus a flag to buy the first product.
            25 -> {
                val list = input as ListData<Any?>
                (argument as MNConsumer<Any?>).accept(list.items)

                if (list.items.isNotEmpty()) {
                    (target as InternalPlanAboutFragment).apply {
                        if (isAlreadyPurchased) {
                            setSecondaryButton(R.string.button_member_already, LegacyButtonStyle.DISABLED)
                        } else {
                            setSecondaryButton(R.string.joining_space)
                            shouldBuyFirstProduct = true
                        }
                    }
                }
            }
            // The input is not read. The button is marked busy before the click action at index 13
            // runs, and its BusyCallback at index 3 holds the same button.
            26 -> {
                val button = target as LegacyButtonComponent
                button.model.markBusy()
                ViewClickAction(BusyCallback(button, 3), 13).run()
            }
            // Children are added in list order, and the optional completion action runs only after
            // all of them are attached.
            27 -> {
                for (component in (input as List<BaseComponent>)) {
                    (target as ChildrenHostComponent).addChild(component)
                }
                MNCallback.safeInvoke(argument as MNAction?)
            }
            // Reads href from the clicked jsoup element, logs it, and passes both the blocks
            // component and the link to its link consumer, if one is set.
            28 -> {
                val href = (target as Element).attr("href")
                Timber.d("Link Clicked: %s", href)
                val htmlBlocks = argument as HtmlBlocksComponent
                MNCallback.safeInvoke(htmlBlocks.linkConsumer, htmlBlocks, href)
            }
            else -> {
                (target as AvatarDetailComponent).model.avatar.similarities = input as String
                (argument as ComponentAvatarDetailBinding).run {
                    // The same similarity text is stored on the avatar model and shown in the
                    // view. The description is made visible and the spinner hidden, so loading
                    // ends in one step.
                    avatarDescription.text = input
                    avatarDescription.visible()
                    spinnerView.gone()
                }
            }
        }
    }
}
