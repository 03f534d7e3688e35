/*
 * Provides one serializable two-argument callback that can carry any of thirty behaviours, chosen
 * by the integer kind fixed at construction. At call time the callback casts target, first and
 * second to the types its branch expects. It then forwards them to a UI component, fragment,
 * network call or navigation command. The instance holds only target and kind, so a single class
 * can stand in for many small listeners across course, poll, chat, wallet, onboarding and live
 * screens. A kind paired with the wrong target type fails at the first cast with a
 * ClassCastException.
 */
package app.callbacks

import actions.ActionCallback
import com.syrino.android.R
import actions.IndexedCallback
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.TableOfContentsViewingMode
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.User
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.isNotNull
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.chat.component.detail.message.ChatTextComponent
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.features.content.polls.components.PollChoiceComponent
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersFragment
import com.syrino.android.features.content.shared.LegacyAvatarBarModel
import com.syrino.android.features.content.shared.data.DraftPoll
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.course.components.TableOfContentsDriver
import com.syrino.android.features.course.constants.TableOfContentItemType
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.PollHotColdComposite
import com.syrino.android.features.feed.components.polls.PollMultipleChoiceComposite
import com.syrino.android.features.feed.components.polls.PollPercentageComposite
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.ReadyToGoCreatorFragment
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.LinkedInAuthCallback
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.features.quiz.screens.QuizQuestionFragment
import com.syrino.android.features.settings.fragments.SettingsAccountFragment
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment
import com.syrino.android.features.web3.screens.LegacyInternalSelectWalletFragment
import com.syrino.android.features.web3.screens.WalletManagementFragment
import com.syrino.android.features.web3.screens.internal.InternalSelectWalletFragment
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.BaseInfoFragment
import com.syrino.android.utils.sendNavigationCommand
import composites.CompositeCallback
import app.deeplink.ActionConsumer
import app.lambdas4.MultiActionConsumer
import settings.EmailResultCallback
import settings.UserCommitCallback
import strings.StringHelper
import tasks.TaskRunnable
import wallets.FailureCallback

import android.content.Intent
import java.io.Serializable
import timber.log.Timber

/**
 * Two-argument callback whose behaviour is selected by [kind] and which acts on [target].
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : MNBiConsumer<Any?, Any?>, Serializable {
    /**
     * The meaning of first and second depends entirely on kind, and many branches ignore first.
     * Kinds 0 to 28 each have their own branch, and every other value falls through to the
     * draft-poll binding in the else branch.
     */
    override fun acceptThrows(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val component = first as TableOfContentItemComponent
                val position = second as Int
                val driver = target as TableOfContentsDriver
                // Kind 0 binds a table-of-contents row. An empty course shows the placeholder
                // unless suppressEmptyState is set, and itemCount is forced to 1 so that only the
                // component for position 0 is ever bound.
                if (driver.course().courseContentPosts.isEmpty() && !driver.suppressEmptyState) {
                    // No lessons yet: show a single placeholder item
                    driver.recycler.model.itemCount = 1
                    component.model.type = TableOfContentItemType.LESSON
                    // The resource margin is applied first, so the later zero margin for
                    // noBottomMargin drivers replaces it; swapping these two steps would undo the
                    // override.
                    component.withBottomMarginRes(R.dimen.toc_placeholder_bottom_margin)
                    component.model.showBottomFadeOut = false
                    component.model.title = MNString.fromStringRes(R.string.toc_no_lessons_yet)
                    if (driver.noBottomMargin) {
                        component.withBottomMargin(0)
                    }
                } else if (TableOfContentsViewingMode.isFull(driver.viewingMode)) {
                    // In full viewing mode, position indexes the visible items only. For example,
                    // with a flat list of A (visible), B (hidden) and C (visible), position 1
                    // binds C. A position beyond the visible count hides the component instead of
                    // throwing.
                    val visibleItems = driver.tableOfContents().flatItemsList.filter { it.isVisible }
                    val item = visibleItems.getOrNull(position)
                    if (item == null) {
                        component.model.gone()
                    } else {
                        driver.bindItem(item, component)
                    }
                } else {
                    // Other viewing modes take position as an index into the whole flat list,
                    // hidden items included.
                    val item = driver.tableOfContents().flatItemsList[position]
                    driver.bindItem(item, component)
                }
            }
            1 -> {
                val response = second as RsvpResponse
                val composite = target as EventInfoComposite
                // The RSVP controller receives the composite, the chosen response and two callback
                // objects built with fixed kind values.
                composite.rsvpController().handleRsvpClick(composite, response, CompositeCallback(composite, 4), IndexedCallback(1))
            }
            2 -> {
                val info = second as LinkInfo
                val component = target as TextComponent
                // When HTML link clicks are disabled on the model, the click is dropped without
                // any fallback URL handling.
                if (component.model.isHtmlLinkClickEnabled) {
                    component.model.onLinkClicked.invoke(info)
                }
            }
            3 -> {
                val fragment = target as AboutMeSuggestionFragment
                // The button is enabled only when every answer field has non-blank text; with no
                // answer components, all() returns true and the button is enabled.
                val allFilled = fragment.answerComponents.all { it.model.inputText.get(fragment).isNotBlank() }
                fragment.buttonComponent.model.markEnabled(allFilled)
            }
            4 -> (target as PollHotColdComposite).onVoteSubmitted(second as ChoiceBodyData)
            5 -> {
                val choice = second as ChoiceData
                val composite = target as PollMultipleChoiceComposite
                val cardModel = composite.model.cardModel
                // A user who already answered this poll gets the public answerers list, if answers
                // are public, opened at the tapped choice's index; otherwise a new vote goes
                // through only while the model is not busy, and a tap in the busy state is
                // dropped.
                if (User.current().hasAnsweredPoll(cardModel.postId)) {
                    if (cardModel.areAnswersPublic) {
                        PublicAnswerersFragment.create(cardModel, cardModel.choices.rawDataList.indexOf(choice)).show()
                    }
                } else if (!composite.model.isBusy) {
                    // The tapped choice's id and value are copied into a fresh request body before
                    // submission.
                    val body = ChoiceBodyData()
                    body.id = choice.id
                    body.value = choice.value
                    composite.onVoteSubmitted(body)
                }
            }
            6 -> (target as PollPercentageComposite).onVoteSubmitted(second as ChoiceBodyData)
            7 -> {
                val answer = second as String
                val fragment = target as QuizQuestionFragment
                Timber.d(StringHelper.concat(fragment.questionText(), "Toggled "))
                // Answers are recorded only when the fragment has a post card and are keyed by its
                // post id. The handler runs after the map is updated, so it sees the new answer.
                if (fragment.postCard.isNotNull()) {
                    val localAnswers = fragment.quizState().localAnswers
                    val card = fragment.postCard
                    localAnswers[card?.postId ?: -1L] = answer
                    fragment.quizState().onAnswerSelectedHandler?.run()
                }
            }
            8 -> (target as FeedComposite).model.signalOnScrolledFromTop(second as Int)
            // The boolean in second switches whether the collection recycler intercepts touch
            // events.
            9 -> (target as FlexSpaceCollectionFragment).recyclerComponent.toggleTouchIntercept(second as Boolean)
            10 -> {
                val text = second as String
                val footerModel = (target as ExternalNetworkNameFragmentModel).footerModel
                // The footer model may be null, in which case typing changes nothing. Next is
                // enabled only for non-blank text, for example "  " leaves it disabled, and
                // markDirty follows the update in the same way as the header branch of kind 24.
                if (footerModel != null) {
                    footerModel.setNextButtonEnabled(text.isNotBlank())
                    footerModel.markDirty()
                }
            }
            11 -> {
                val info = second as LinkInfo
                // Link taps on a comment whose video is still processing are ignored entirely.
                // Hashtag deeplinks are logged with the "comment" label before the URL is handled.
                if (!(target as CommentComponent).model.comment.isVideoProcessing) {
                    if (info.isHashtagDeeplink) {
                        LegacyAnalytics.sendEvent("click hashtag", "click", "hashtag", "comment")
                    }
                    UrlUtil.handleUrl(info.url)
                }
            }
            12 -> {
                // Kind 12 receives the new email in first and an optional consumer in second that
                // is told whether the update went ahead.
                val email = first as String
                @Suppress("UNCHECKED_CAST")
                val consumer = second as MNConsumer<Boolean>?
                if (StringUtil.isValidEmailAddress(email)) {
                    val user = User.current()
                    user.email = email
                    val resultCallback = EmailResultCallback(0, consumer)
                    val commitCallback = UserCommitCallback(user, consumer, 0)
                    user.commitChanges(target as SettingsAccountFragment, resultCallback, commitCallback)
                } else {
                    ToastUtil.showError(R.string.invalid_email_address)
                    MNCallback.safeInvoke(consumer, false)
                }
            }
            13 -> {
                val token = first as String
                val expires = second as Long
                val callback = target as LinkedInAuthCallback
                // Kind 13 handles a successful LinkedIn authorization, with the token in first and
                // the expiry in second.
                Timber.i("Authorize: Authentication Successful!")
                LoadingDialog.close()
                val dialog = callback.dialog
                // The return intent is set before dismissing, so the success flag, token and
                // expiry are attached to the dialog before it closes.
                dialog.setReturnIntent(
                    Intent().putExtra("result_success", true).putExtra("result_token", token)
                        .putExtra("result_expires", expires)
                )
                dialog.dismiss()
            }
            14 -> {
                val info = second as LinkInfo
                // Chat links log hashtag deeplinks with the "chat" label; unlike the comment
                // branch, the URL is always forwarded to the component model.
                if (info.isHashtagDeeplink) {
                    LegacyAnalytics.sendEvent("click hashtag", "click", "hashtag", "chat")
                }
                (target as ChatTextComponent).model.signalLinkClicked(info.url)
            }
            15 -> (target as EventMessageAllPopup).onMessageChanged()
            16 -> {
                // The gallery index may be null, and the work is posted to the UI thread through a
                // TaskRunnable built with a fixed kind.
                val index = first as Int?
                AppUtil.runOnUiThread(TaskRunnable(target as GlobalLiveGalleryComponent, index, 26))
            }
            17 -> {
                val body = first as CreateWalletBody
                val action = second as MNAction
                val fragment = target as ExternalSelectWalletFragment
                // Kinds 17, 18 and 23 all create a wallet from the body in first. They differ only
                // in the fragment type and in the success and failure wrappers that carry the
                // action from second.
                NetworkPresenter.createWallet(fragment, body, MultiActionConsumer(action, fragment, 23), ActionCallback(17, action))
            }
            18 -> {
                val body = first as CreateWalletBody
                val action = second as MNAction
                val fragment = target as LegacyInternalSelectWalletFragment
                NetworkPresenter.createWallet(fragment, body, MultiActionConsumer(fragment, action, 24), ActionCallback(19, action))
            }
            19 -> {
                val wallet = first as Wallet
                val action = second as MNAction
                val failureCallback = ActionCallback(22, action)
                // The same action is passed directly and also wrapped in the failure callback for
                // the unlink request.
                NetworkPresenter.unlinkWallet(target as WalletManagementFragment, wallet, action, failureCallback)
            }
            20 -> {
                val avatar = second as Avatar?
                if (avatar != null) {
                    val fragment = target as ConversationMemberFragment
                    fragment.toggleMember(avatar.person)
                    fragment.adapter.notifyDataSetChanged()
                }
            }
            21 -> {
                // Kind 21 compares two nullable values, where two nulls count as unchanged, and
                // does nothing while the fragment ignores text changes.
                val previous = first as Int?
                val current = second as Int?
                val fragment = target as PostFragment
                if (!fragment.ignoreTextChanges) {
                    val unchanged = previous == current
                    val toolbar = fragment.toolbarComponent
                    // For example, previous 5 and current 7 show the make-it-better button.
                    // Previous 7 and current 7 hide the button, its menu and its undo button, and
                    // clear the undo history.
                    if (!unchanged) {
                        toolbar.toggleMakeItBetterButton(true)
                    } else {
                        toolbar.toggleMakeItBetterButton(false)
                        toolbar.toggleMakeItBetterMenu(false)
                        toolbar.toggleMakeItBetterUndoButton(false)
                        fragment.undoHistory.clear()
                    }
                }
            }
            22 -> {
                val item = second as LegacyAvatarBarModel.Item
                val fragment = target as BaseInfoFragment
                // Profile navigation from an avatar tap happens only outside the lite version and
                // outside about-plan screens. The item's dataTag must hold MemberData.
                if (!fragment.isLiteVersion() && fragment !is BaseAboutPlanFragment) {
                    val member = item.dataTag as MemberData
                    Timber.d("Launching Member Profile %s", member.id)
                    sendNavigationCommand(NavigateToProfile(member.id))
                }
            }
            23 -> {
                val body = first as CreateWalletBody
                val action = second as MNAction
                val fragment = target as InternalSelectWalletFragment
                NetworkPresenter.createWallet(fragment, body, SwitchCallbackConsumer(fragment, action, 16), FailureCallback(0, action))
            }
            24 -> {
                val index = second as Int
                val headerModel = (target as ExternalScreeningQuestionsFragmentModel).headerModel
                if (headerModel != null) {
                    // The index is zero-based and is shown one-based against the total question
                    // count. For example, index 0 with five questions formats the title with 1 and
                    // 5.
                    headerModel.formatSecondaryTitleAsFraction(index + 1, ExternalOnboarding.requestAccess.questionCount)
                    headerModel.markDirty()
                }
            }
            25 -> {
                val avatar = second as Avatar?
                val attendee = avatar as? LiveAttendeeAvatar
                if (attendee != null) {
                    val fragment = target as InviteSpeakerFragment
                    fragment.toggleSpeaker(attendee.id)
                    fragment.adapter?.notifyDataSetChanged()
                }
            }
            26 -> {
                val title = second as String
                val fragment = target as ReadyToGoCreatorFragment
                val broadcast = fragment.broadcast()
                // Every title change is stored on the broadcast, and Go is enabled only while the
                // title is non-blank.
                broadcast.title = MNString.fromString(title)
                fragment.goButton.model.markEnabled(title.isNotBlank())
            }
            27 -> {
                val info = second as LinkInfo
                @Suppress("UNCHECKED_CAST")
                val onLinkClicked = target as ((LinkInfo) -> Unit)?
                if (onLinkClicked != null) {
                    onLinkClicked.invoke(info)
                } else {
                    UrlUtil.handleUrl(info.url)
                }
            }
            28 -> {
                val action = first as MNAction
                val consumer = second as MNConsumer<*>
                val context = target as DeepLinkContext
                // The invite token request runs against the main activity with the deep-link
                // context's source and token parameter. The action from first and the consumer
                // from second are each wrapped in a callback object.
                NetworkPresenter.getInviteToken(
                    MBApplication.mainActivity, context.inviteSource, context.inviteTokenParam,
                    SwitchCallbackConsumer(context, action, 29), ActionConsumer(context, consumer, 0)
                )
            }
            else -> {
                // In the fallback branch, first is an index into the draft poll's choices and
                // second is the component that receives the choice at that index.
                val index = first as Int
                val component = second as PollChoiceComponent
                component.model.choice = (target as DraftPoll).choicesList[index]
            }
        }
    }
}
