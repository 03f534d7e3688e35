/*
 * Routes one Function1 invocation to one of many small behaviours, chosen by an integer kind, so a
 * single class can serve as callbacks for avatar headers, search badges, debouncing, indicator
 * updates, login, dialogs, Compose lists and HTML parsing. Each instance captures a target and an
 * argument once. Every call to invoke casts value, target and argument to the types its kind
 * expects, so pairing a kind with the wrong payload throws ClassCastException at call time. Kinds
 * 12, 13 and 24 return a computed value, and every other branch ends by returning Unit.
 */
package app.lambdas2

import composables.DrilldownItemLambda
import listitems.InfiniteLoadingItemRenderer
import live.ready.FragmentActionLambda
import com.syrino.android.features.profile.screens.ProfileSaveCallback

import android.text.Editable
import android.view.View
import android.widget.FrameLayout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.facebook.login.LoginResult
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.LegacyTextStyle
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.toggleShowGone
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderComponent
import com.syrino.android.features.feed.screens.BaseFeedFragment
import com.syrino.android.features.gamification.data.GiftDefinitionData
import com.syrino.android.features.gamification.screens.GiftItem
import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.features.indicators.data.IndicatorData
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.profile.models.PersonState
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultEventComponent
import com.syrino.android.features.search.components.SearchResultPollComponent
import com.syrino.android.features.search.components.SearchResultSimplePostComponent
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.HtmlBlocksComponent
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel
import com.syrino.android.ui.components.semantics.setSemanticBackgroundColor
import com.syrino.android.ui.components.semantics.setSemanticTextColor
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingModel
import com.syrino.android.ui.compose.components.pulsar.PulsarState
import com.syrino.android.ui.compose.components.pulsar.PulsarStyle
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.utils.KeyboardHandler
import com.syrino.android.ui.views.AvatarView
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.ui.views.CustomEditText
import com.syrino.android.ui.views.DualStackedAvatarView
import com.syrino.android.ui.views.IndicatorView
import com.pusher.client.Pusher
import com.syrino.android.R

import io.intercom.android.sdk.models.OverlayState
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.intercom.android.sdk.store.Store

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

import timber.log.Timber

// Shared body of many small lambdas; [kind] selects which one runs,
// [target] and [argument] hold the values each lambda captured.
class SwitchLambda : Function1<Any?, Any?> {
  /**
   * Selects the branch in invoke; any value outside 0 through 28 reaches the drilldown list branch
   * at the end.
   */
  val kind: Int
  /**
   * Second captured value whose type depends on kind, for example a URL string for kind 0 or the
   * wrapped callback for kind 7.
   */
  val argument: Any?
  val target: Any?

  constructor(target: Any?, kind: Int, argument: String?) : super() {
    // Both constructors store the same three fields; only the parameter order and the declared
    // type of argument differ.
    this.kind = kind
    this.argument = argument
    this.target = target
  }

  constructor(target: Any?, argument: Any?, kind: Int) : super() {
    this.kind = kind
    this.target = target
    this.argument = argument
  }

  /**
   * Covers the casts to generic and function types such as MutableState<Boolean>, List<String> and
   * (Any?) -> Any?, which the runtime checks only against the raw class.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        val view = value as DualStackedAvatarView
        val component = target as SpaceHeaderComponent
        // The left slot shows a network avatar only when the header model allows it; otherwise it
        // is cleared with an empty URL.
        val leftAvatarVisible = component.model.isLeftAvatarVisible
        val customImageUrl = argument as String
        if (leftAvatarVisible) {
          val leftImageUrl: String? =
            if (customImageUrl.length == 0 && component.model.space is Network) {
              String.empty()
            } else {
              // The dark avatar is only used while dark brand assets are enabled
              var darkAvatarUrl: String? = Network.current().darkAvatarUrl
              if (!Network.current().isFeatureFlagEnabled(FeatureFlag.DARK_MODE_BRAND_ASSETS)) {
                darkAvatarUrl = null
              }
              darkAvatarUrl ?: Network.current().lightAvatarUrl
            }
          view.setLeftImageUrl(leftImageUrl)
        } else {
          view.setLeftImageUrl(String.empty())
        }
        // The right slot uses the same dark-or-light rule for the space itself and is cleared when
        // a custom URL is present. For example, with the flag off it gets lightAvatarUrl even if
        // darkAvatarUrl is set.
        val rightImageUrl: String? = if (customImageUrl.length == 0) {
          val darkAvatarUrl: String? = component.model.space.darkAvatarUrl
          var imageUrl: String? = null
          if (Network.current().isFeatureFlagEnabled(FeatureFlag.DARK_MODE_BRAND_ASSETS)) {
            imageUrl = darkAvatarUrl
          }
          imageUrl ?: component.model.space.lightAvatarUrl
        } else {
          String.empty()
        }
        view.setRightImageUrl(rightImageUrl)
      }
      1 -> {
        val semantics = value as SemanticsPropertyReceiver
        // The captured strings supply the colours: argument becomes the semantic background colour
        // and target the semantic text colour.
        semantics.testTag = "Button Component"
        semantics.setSemanticBackgroundColor(argument as String)
        semantics.setSemanticTextColor(target as String)
      }
      2 -> {
        val view = value as BadgeView
        // Kinds 2 to 6 differ only in the model and search component types; each sets the badge
        // title from the space tag name, resolved by passing the component to get.
        view.setTitle((target as PostData).spaceTag.name.get(argument as SearchResultArticleComponent))
      }
      3 -> {
        val view = value as BadgeView
        view.setTitle((target as Event).spaceTag.name.get(argument as SearchResultEventComponent))
      }
      4 -> {
        val view = value as BadgeView
        view.setTitle((target as PostData).spaceTag.name.get(argument as SearchResultPollComponent))
      }
      5 -> {
        val view = value as BadgeView
        view.setTitle((target as PostData).spaceTag.name.get(argument as SearchResultSimplePostComponent))
      }
      6 -> {
        val view = value as BadgeView
        view.setTitle((target as PostData).spaceTag.name.get(argument as SearchResultSpacePageComponent))
      }
      7 -> {
        val debouncer = target as MNDebouncer
        // Calls are dropped while isBusy stays true. The flag is set before the wrapped callback
        // runs, so a re-entrant call made during that callback is also dropped.
        if (!debouncer.isBusy) {
          debouncer.isBusy = true
          (argument as (Any?) -> Any?).invoke(value)
          debouncer.scheduleReset()
        }
      }
      8 -> {
        val scope = value as LazyListScope
        val person = target as Person
        // Adds one lazy item per gift definition id the person has counts for, in the key
        // iteration order of that map.
        val giftDefinitionIds = person.gamificationSummary.giftCountByDefinitionId.keys.toList()
        val definitions = argument as List<GiftDefinitionData>
        scope.items(giftDefinitionIds) { definitionId ->
          GiftItem(definitionId, definitions, person)
        }
      }
      9 -> {
        // The loading flag is reset and the dialog closed before the error toast is shown.
        val error = value as CommandError
        (argument as MutableState<Boolean>).value = false
        (target as SmallDialogScope).dismiss()
        ToastUtil.showError(error)
      }
      // Ignores value and passes the captured gift definition to the captured callback.
      10 -> {
        (target as (GiftDefinitionData) -> Any?).invoke(argument as GiftDefinitionData)
      }
      11 -> {
        val link = value as LinkInfo
        // A null consumer turns the link tap into a no-op.
        val consumer = target as MNBiConsumer<TextModel, LinkInfo>?
        consumer?.accept(argument as TextModel, link)
      }
      12 -> {
        val indicators = value as Indicators
        val data = target as IndicatorData
        // Builds the result from the captured IndicatorData plus topFeedIds taken from argument,
        // passed through Indicators.copy on the incoming value.
        val lastSeenFeedIds = data.lastSeenFeedIds
        val hasNewEvents = data.hasNewEvents
        val hasNewCoursework = data.hasNewCoursework
        val unreadMessageCount = data.unreadMessageCount
        return indicators.copy(
          lastSeenFeedIds = lastSeenFeedIds,
          topFeedIds = argument as List<String>,
          hasNewEvents = hasNewEvents,
          hasNewCoursework = hasNewCoursework,
          unreadMessageCount = unreadMessageCount,
        )
      }
      13 -> {
        val indicators = value as Indicators
        // A null list keeps the existing ids. For example, target null and argument ["a"] keep
        // lastSeenFeedIds and set topFeedIds to ["a"].
        val lastSeenFeedIds = target as List<String>?
        val topFeedIds = argument as List<String>?
        return indicators.copy(
          lastSeenFeedIds = lastSeenFeedIds ?: indicators.lastSeenFeedIds,
          topFeedIds = topFeedIds ?: indicators.topFeedIds,
        )
      }
      14 -> {
        val result = value as PageLoadResult
        val onComplete = target as MNAction
        // NoOp and Success both finish through onComplete; on Error only the error consumer runs
        // and onComplete is not called.
        when (result) {
          PageLoadResult.NoOp -> onComplete.run()
          is PageLoadResult.Error -> (argument as MNConsumer<CommandError>).accept(result.error)
          is PageLoadResult.Success -> onComplete.run()
        }
      }
      15 -> {
        val loginResult = value as LoginResult
        Timber.d("Facebook Authorization Successful")
        val credentials = target as ExternalUserCredentials
        // Email, password and any external credential are cleared before the Facebook token is
        // stored, so among these fields the object holds only the new token.
        credentials.clearEmail()
        credentials.clearPassword()
        credentials.clearExternalCredentials()
        credentials.setFacebookCredential(loginResult.accessToken.token)
        MNCallback.safeInvoke(argument as MNAction)
      }
      16 -> {
        val error = value as CommandError
        // Shows the error, ends the fragment's refresh state, then runs the captured action, in
        // that order.
        DialogUtil.showError(error)
        (target as BaseFeedFragment).onRefreshComplete()
        (argument as MNAction).run()
      }
      17 -> {
        val shouldSave = value as Boolean
        val onComplete = argument as MNAction
        // True saves through the view model with the completion wrapped in ProfileSaveCallback;
        // false discards the current user's pending edits and completes at once.
        if (shouldSave) {
          val fragment = target as ProfileEditFragment
          fragment.viewModel.onSaveProfile(fragment, ProfileSaveCallback(onComplete, 3))
        } else {
          User.current().clearChanges()
          MNCallback.safeInvoke(onComplete)
        }
      }
      18 -> {
        val semantics = value as SemanticsPropertyReceiver
        // The test tag is set only when both the person and the supplemental data are in their
        // Success states; other states leave the semantics untouched.
        if (target is PersonState.Success && argument is SupplementalDataState.Success) {
          semantics.testTag = "Profile Screen"
        }
      }
      19 -> {
        val constraintSet = value as ConstraintSet
        val avatarView = argument as AvatarView
        val showActivityIndicator = avatarView.avatarModel.showActivityIndicator
        val indicatorView = target as IndicatorView
        // Visibility follows showActivityIndicator through the constraint set. Count, style and
        // size are still configured in both branches, even when the view is hidden.
        indicatorView.toggleShowGone(showActivityIndicator, constraintSet)
        if (avatarView.avatarModel.isActivityIndicatorZero) {
          indicatorView.setCount(0)
          indicatorView.setStyle(0)
          indicatorView.setSize(3)
        } else {
          indicatorView.setStyle(1)
          indicatorView.setCount(avatarView.avatarModel.activityIndicatorCount)
          indicatorView.setSize(0)
        }
      }
      20 -> {
        val layout = value as FrameLayout
        val color = argument as MNColor
        (target as BadgeView).badgeColor = color
        ColorPainter.paintBackground(layout, color)
      }
      21 -> {
        val drawScope = value as DrawScope
        with(drawScope) {
          // Draws one circle per pulsar state, in list order, with the style's colour; each radius
          // is converted to pixels through the draw scope's density.
          for (state in target as ArrayList<PulsarState>) {
            val (radius, alpha) = state
            drawCircle(
              color = (argument as PulsarStyle).pulsarColor,
              radius = radius.toPx(),
              alpha = alpha,
            )
          }
        }
      }
      22 -> {
        val scope = value as LazyListScope
        val model = target as InfiniteLoadingModel<*, *>
        // A single renderer is shared by all rows, and the row count is read from the pageable
        // model when this lambda runs.
        val itemContent = InfiniteLoadingItemRenderer(model, argument as (Any?) -> Any?)
        scope.items(model.pageableModel.count) { index ->
          itemContent.invoke(this, index, currentComposer, 0)
        }
      }
      23 -> {
        val builder = value as SmallDialogBuilder
        // Outside taps do not dismiss this dialog; the two gutter actions run FragmentActionLambda
        // on the fragment with kinds 3 and 4.
        builder.withAutoDismissOnOutsideClick(false)
        builder.withTitle(MNString.fromStringRes(R.string.live_recording_title, argument as String))
        val fragment = target as LiveBroadcastFragment
        // The subtitle wording depends on whether the live space is recording, and both variants
        // embed the privacy policy link.
        builder.withSubtitle(
          if (fragment.viewModel.liveSpace.isRecording) {
            MNString.fromStringRes(R.string.live_recording_on, AppConfig.getPrivacyPolicyLink())
          } else {
            MNString.fromStringRes(R.string.live_recording_off, AppConfig.getPrivacyPolicyLink())
          }
        )
        builder.withGutters(
          ActionWithTitle(R.string.live_recording_join, FragmentActionLambda(fragment, 3)),
          ActionWithTitle(R.string.live_recording_leave, FragmentActionLambda(fragment, 4)),
        )
      }
      24 -> {
        val overlayState = value as OverlayState
        // Returns whatever OverlayPresenter.c returns for the captured presenter, store and the
        // incoming state.
        return OverlayPresenter.c(target as OverlayPresenter, argument as Store<*>, overlayState)
      }
      25 -> {
        // For example, an inputLimit of 500 with 120 characters typed shows 380; no clamping is
        // applied, so going over the limit gives a negative number.
        val editText = value as CustomEditText
        // Remaining characters before the composer's input limit is reached
        editText.setText(((target as ComposerComponent).model.inputLimit - (argument as Editable).length).toString())
      }
      26 -> {
        // Adapts a connection-state boolean into the captured two-argument callback, passing the
        // captured Pusher first.
        val connected = value as Boolean
        (target as (Pusher, Boolean) -> Any?).invoke(argument as Pusher, connected)
      }
      27 -> {
        val imeVisible: Boolean? = ViewCompat.getRootWindowInsets(target as View)
          ?.isVisible(WindowInsetsCompat.Type.ime())
        // Missing root insets give null and are ignored. The consumer fires only when visibility
        // differs from the shared KeyboardHandler flag, which is updated first, so repeated passes
        // with the same state stay silent.
        if (imeVisible != null && imeVisible != KeyboardHandler.isKeyboardVisible) {
          KeyboardHandler.isKeyboardVisible = imeVisible
          (argument as MNConsumer<Boolean>).accept(imeVisible)
        }
      }
      28 -> {
        val node = value as Node
        // Runs once per HTML node; target is a text buffer that keeps its content between calls.
        val tag: String? = node.nodeName()
        if (tag != null) {
          val htmlContent = target as StringBuilder
          val component = argument as HtmlBlocksComponent
          // Inline tags and text nodes are appended as outer HTML. An img, or an anchor whose
          // first child is an img, first flushes buffered text as an HTML_TEXT block, then adds an
          // image block, which keeps text and images in document order. Unlisted tags are skipped,
          // and text still buffered after the last node is not added here.
          when (tag) {
            "a" -> {
              // Only the first child is checked, so an anchor with text before its image stays
              // inline HTML.
              if (node.childNodeSize() > 0 && node.childNode(0).nodeName() == "img") {
                Timber.v("Adding Anchor-Wrapped Image")
                val pendingHtml = htmlContent.toString()
                // An empty buffer adds no block, so consecutive images produce no blank text
                // blocks between them.
                if (pendingHtml.length > 0) {
                  component.addBlock(pendingHtml, LegacyTextStyle.HTML_TEXT)
                }
                htmlContent.clear()
                component.addImageBlock(node as Element)
              } else {
                Timber.v("Adding Anchor : '${node.outerHtml()}'")
                htmlContent.append(node.outerHtml())
              }
            }
            "b" -> {
              Timber.v("Applying Paragraph Block Content. Type: ${node.nodeName()}, '${node.outerHtml()}'")
              htmlContent.append(node.outerHtml())
            }
            "i" -> {
              Timber.v("Applying Paragraph Block Content. Type: ${node.nodeName()}, '${node.outerHtml()}'")
              htmlContent.append(node.outerHtml())
            }
            "br" -> {
              Timber.v("Applying Paragraph Block Content. Type: ${node.nodeName()}, '${node.outerHtml()}'")
              htmlContent.append(node.outerHtml())
            }
            "em" -> {
              Timber.v("Applying Paragraph Block Content. Type: ${node.nodeName()}, '${node.outerHtml()}'")
              htmlContent.append(node.outerHtml())
            }
            "img" -> {
              Timber.v("Adding Image")
              val pendingHtml = htmlContent.toString()
              if (pendingHtml.length > 0) {
                component.addBlock(pendingHtml, LegacyTextStyle.HTML_TEXT)
              }
              htmlContent.clear()
              component.addImageBlock(node as Element)
            }
            "#text" -> {
              Timber.v("Applying Paragraph Block Content. Type: ${node.nodeName()}, '${node.outerHtml()}'")
              htmlContent.append(node.outerHtml())
            }
            "strike" -> {
              Timber.v("Applying Paragraph Block Content. Type: ${node.nodeName()}, '${node.outerHtml()}'")
              htmlContent.append(node.outerHtml())
            }
            "strong" -> {
              Timber.v("Applying Paragraph Block Content. Type: ${node.nodeName()}, '${node.outerHtml()}'")
              htmlContent.append(node.outerHtml())
            }
          }
        }
      }
      else -> {
        // Every kind not matched above lands here; it adds one lazy item per currently selected
        // drilldown entry, each rendered by DrilldownItemLambda with the captured content
        // function.
        val scope = value as LazyListScope
        for (data in (target as DrilldownSelectionModel).selectedItems as SnapshotStateList<DrilldownRendererData>) {
          val itemContent = DrilldownItemLambda(argument as Function3<*, *, *, *>, data, 14)
          scope.item {
            itemContent.invoke(this, currentComposer, 0)
          }
        }
      }
    }
    // Branches without a result of their own end here, so callers always get Unit from them.
    return Unit
  }
}
