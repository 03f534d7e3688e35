/*
 * Routes many unrelated listener and callback interfaces to actions on one wrapped target object,
 * chosen by which interface method is called and, where a method serves several uses, by the
 * integer kind. The target is stored untyped and cast on each call to the type that branch
 * expects. A target and kind that don't match therefore fail with a ClassCastException when the
 * callback fires, not at construction. The callbacks share no state and need no call order. The
 * one exception is onInterceptTouchEvent, which depends on an ACTION_DOWN having recorded the
 * start point before any ACTION_MOVE is judged.
 */
package com.facebook.login.widget

import appcallbacks.SuccessCallback
import android.animation.AnimatorSet
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.c_2
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.animation.AnimatableView
import com.google.android.material.search.SearchBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.v_2
import com.google.firebase.messaging.x_2
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.callbacks.MNResult
import com.syrino.android.app.callbacks.OnInterceptTouchListener
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.app.navigation.bottom.ChatTab
import com.syrino.android.app.navigation.bottom.MainTab
import com.syrino.android.app.navigation.bottom.NotificationsTab
import com.syrino.android.app.navigation.bottom.ProfileTab
import com.syrino.android.app.navigation.bottom.SearchTab
import com.syrino.android.app.navigation.bottom.TabAdapter
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.LaunchManager
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.models.MarketingInfo
import com.syrino.android.data.models.User
import com.syrino.android.features.bottomtabs.views.BottomTabView
import com.syrino.android.features.chat.fragments.FlexSpaceConversationDetailCallback
import com.syrino.android.features.chat.fragments.FlexSpaceConversationDetailFragment
import com.syrino.android.features.chat.fragments.LegacyFlexSpaceConversationDetailCallback
import com.syrino.android.features.chat.fragments.LegacyFlexSpaceConversationDetailFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.live.views.fragments.ReadyToGoCreatorFragment
import com.syrino.android.features.live.views.fragments.ReadyToGoInviteeFragment
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.ShakeDetector
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.utils.DialogUtil
import drilldown.NetworkDrilldownLoader
import fallbacks.BranchFallbackAction
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService
import io.sentry.EnvelopeSender
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.PropagationContext
import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.hints.Flushable
import io.sentry.util.HintUtils
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import kotlin.math.abs
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import viewutils.ViewChecks
import webcallbacks.WebFragmentCallback

/**
 * Each instance pairs a target with a kind. The kinds checked here are 2 to 4, 7 to 9, 12, 13, 16,
 * 17, 22 and 26 to 28. Any other value takes the else branch of whichever method is called, and
 * methods without a when ignore kind entirely.
 */
class DelegatingCallback(
  val target: Any,
  val kind: Int
) : ImageRequest.Callback,
  Continuation<Any, Any>,
  OnCompleteListener<Any>,
  OnSuccessListener<Any>,
  ShakeDetector.OnShakeListener,
  MNResult<Any>,
  MNResponder,
  OnInterceptTouchListener,
  ActivityResultCallback<Any?>,
  AccessibilityManagerCompat.TouchExplorationStateChangeListener,
  AnimatableView.Listener,
  TabLayoutMediator.TabConfigurationStrategy,
  HintUtils.SentryConsumer<Any>,
  ScopeCallback,
  Branch.BranchReferralInitListener,
  ListenerSet.Event<Any> {

  /**
   * Blocks until the Flushable hint finishes. When waitFlush returns false the wait ended before
   * submission, so only a warning is logged and the method returns without throwing.
   */
  override fun accept(value: Any) {
    val hint = value as Flushable
    if (!hint.waitFlush()) {
      (target as EnvelopeSender).g.log(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
    }
  }

  /**
   * Kind 26 delivers cues, 27 delivers the target's media metadata, and 28 delivers raw metadata.
   * Every other kind is treated as a video size change, so the target must then be a VideoSize.
   */
  override fun invoke(listener: Any) {
    val playerListener = listener as Player.Listener
    when (kind) {
      26 -> playerListener.onCues(target as CueGroup)
      27 -> playerListener.onMediaMetadataChanged((target as c_2).a.mediaMetadata)
      28 -> playerListener.onMetadata(target as Metadata)
      else -> playerListener.onVideoSizeChanged(target as VideoSize)
    }
  }

  /**
   * For kind 12 the function is read from the State when the result arrives, not when the callback
   * is registered, so the latest stored function receives the result.
   */
  override fun onActivityResult(result: Any?) {
    when (kind) {
      12 -> ((target as State<Any>).value as Function1<Any?, Unit>).invoke(result)
      else -> IntercomSheetActivity.g(target as IntercomSheetActivity, result as ActivityResult)
    }
  }

  /**
   * Restarting the AnimatorSet each time the view reports the end makes the animation repeat for
   * as long as this listener stays attached.
   */
  override fun onAnimationEnd() {
    (target as AnimatorSet).start()
  }

  /**
   * Kinds 2 to 4 ignore the task's outcome and react to completion alone. Kind 3 uses
   * trySetResult, so a second completion does not throw. Kind 4 cancels without interrupting a run
   * already in progress. Only the else branch passes the task on.
   */
  override fun onComplete(task: Task<Any>) {
    when (kind) {
      2 -> v_2.a(target as Intent)
      3 -> (target as x_2).b.trySetResult(null)
      4 -> (target as ScheduledFuture<*>).cancel(false)
      else -> IntercomFcmMessengerService.c(target as Application, task)
    }
  }

  override fun onCompleted(response: ImageResponse) {
    ProfilePictureView.a(target as ProfilePictureView, response)
  }

  /**
   * Positions 0 to 4 map to main, chat, search, notifications and profile, and each wrapper is
   * also saved on the adapter. Any other position yields null and leaves the tab unconfigured.
   */
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val adapter = target as TabAdapter
    val bottomTab: BottomNavigationTab? = when (position) {
      0 -> MainTab(tab, BottomTabView(tab.view.context)).also { adapter.mainTab = it }
      1 -> ChatTab(tab, BottomTabView(tab.view.context)).also { adapter.conversationsTab = it }
      2 -> SearchTab(tab, BottomTabView(tab.view.context)).also { adapter.searchTab = it }
      3 -> NotificationsTab(tab, BottomTabView(tab.view.context)).also { adapter.notificationTab = it }
      4 -> ProfileTab(tab, BottomTabView(tab.view.context)).also { adapter.profileTab = it }
      else -> null
    }

    bottomTab?.let {
      tab.id = it.tabId
      // Storing the wrapper as the tag lets it be recovered from the TabLayout.Tab later.
      tab.tag = it
      tab.customView = it.bottomTabView
    }
  }

  override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
    // Only this branch can open a deep link. Every other outcome, including a JSON parse failure,
    // ends in the fallback action.
    if (referringParams != null && error == null) {
      try {
        MarketingInfo.getInstance().handleBranchIOParams(referringParams)
        // getString throws JSONException when the key is missing, which the catch below turns into
        // the fallback.
        val uri = referringParams.getString("\$deeplink_path")

        Timber.d("Handling Branch IO link: $uri, referring params: $referringParams")

        // optBoolean defaults to false, so a missing flag counts as a match that was not
        // guaranteed.
        val isIntendedForUser = referringParams.optBoolean("+match_guaranteed", false)

        val clickedBranchLink = referringParams.optBoolean("+clicked_branch_link", false)

        // Example: if +match_guaranteed is false or absent, the path goes through
        // UrlUtil.removeMuat; if it is true, the path is used unchanged.
        val parsedUri = if (!isIntendedForUser) {
          Timber.d("Removing MUAT from Branch IO link because match wasn't guaranteed")
          UrlUtil.removeMuat(uri)
        }
        else {
          uri
        }

        // This check comes after handleBranchIOParams has already run, so the marketing parameters
        // are recorded even when the link itself is not followed.
        if (!clickedBranchLink) {
          Timber.d("Branch was not OK with us handling this intent")
          (target as BranchFallbackAction).invoke()
          return
        }

        // The launch state is set to READY before the link is handed to DeepLinkManager.
        LaunchManager.updateState(LaunchManager.State.READY)

        Timber.d("Executing Branch IO URI: $parsedUri")

        DeepLinkManager.handleLink(
          parsedUri, false, false, false, true
        )
      }
      catch (ex: JSONException) {
        Timber.w("Could not parse Branch IO Data: ${ex.message}")
        (target as BranchFallbackAction).invoke()
      }
    }
    else if (error != null) {
      Timber.w("Could not initialize Branch Deep Link Session: ${error.message}")
      (target as BranchFallbackAction).invoke()
    }
    else {
      Timber.w("Could not initialize Branch Deep Link Session, referring params were null")
      (target as BranchFallbackAction).invoke()
    }
  }

  /**
   * Returns true only for an ACTION_MOVE that qualifies as a dismiss swipe. Every other action
   * returns false, and so does every event when dismissal is disabled.
   */
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    val dialog = target as FullScreenContainerDialog
    val currentFragment = dialog.getCurrentFragment()
    var shouldInterceptEvent = false

    // Store the y coordinate of the touch event to know where to move the
    // fragment to
    if (dialog.isDismissEnabled()) {
      when (event.action) {
        // Each new gesture resets the start point.
        MotionEvent.ACTION_DOWN -> {
          dialog.touchStartY = event.rawY
          dialog.lastTouchY = dialog.touchStartY
        }

        MotionEvent.ACTION_MOVE -> {
          // A 15-pixel dead zone filters out small movements. Example: start 100, now 110,
          // distance 10, so no intercept. At 120 the distance is 20 and the move is downward (120
          // > 100), so the fragment's swipe and scroll checks decide.
          if (!(abs((event.rawY - dialog.touchStartY)) < 15.0f) && currentFragment != null && currentFragment.canNavigate()) {
            // Only a downward swipe on a fragment that can't scroll up any further dismisses the dialog
            shouldInterceptEvent = currentFragment.getCanSwipeToDismiss() && event.rawY > dialog.touchStartY && !currentFragment.canScrollUp()
          }
        }
      }
    }

    return shouldInterceptEvent
  }

  override fun onShake(shakeCount: Int) {
    // The count must exceed 3, so the bug filer opens on the fourth shake.
    if (shakeCount > 3) {
      (target as MainActivity).showBugFiler()
    }
  }

  override fun onSuccess(result: Any?) {
    (target as SuccessCallback).invoke(result)
  }

  override fun onTouchExplorationStateChanged(enabled: Boolean) {
    when (kind) {
      13 -> (target as SearchBar).setFocusableInTouchMode(enabled)
      else -> {
        val loader = (target as NetworkDrilldownLoader)
        if (loader.autoCompleteTextView != null && !ViewChecks.isEditable(loader.autoCompleteTextView!!)) {
          ViewCompat.setImportantForAccessibility(
            loader.targetView,
            if (enabled) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
          )
        }
      }
    }
  }

  /**
   * Kinds 7 and 8 return true when the current user is not a member of the FlexSpace owning the
   * conversation, and show the join dialog in that case. Any other kind returns whether the
   * PostFragment model has mentions, hashtags or the options menu toggled.
   */
  fun run(): Any {
    return when (kind) {
      7 -> (User.current().isFlexSpaceMember((FlexSpace.get((target as FlexSpaceConversationDetailFragment).conversation.id)).id)).not().also { isNotFlexSpaceMember ->
        if (isNotFlexSpaceMember) DialogUtil.showJoinOwningSpaceDialog(
          FlexSpace.get((target as FlexSpaceConversationDetailFragment).conversation.id),
          FlexSpaceConversationDetailCallback(target as FlexSpaceConversationDetailFragment, 2)
        )
      }
      8 -> (User.current().isFlexSpaceMember((FlexSpace.get((target as LegacyFlexSpaceConversationDetailFragment).conversation.id)).id)).not().also { isNotFlexSpaceMember ->
        if (isNotFlexSpaceMember) DialogUtil.showJoinOwningSpaceDialog(
          FlexSpace.get((target as LegacyFlexSpaceConversationDetailFragment).conversation.id),
          LegacyFlexSpaceConversationDetailCallback(target as LegacyFlexSpaceConversationDetailFragment, 2)
        )
      }
      else -> {
        with((target as PostFragment).presenter.model) {
          return mentionsToggled || hashtagsToggled || optionsMenuToggled
        }
      }
    }
  }

  /**
   * Turns the registration reply bundle into a token, trying registration_id, then unregistered,
   * then error. If the task failed with an IOException, getResult rethrows it unchanged.
   */
  @Throws(IOException::class)
  override fun then(task: Task<Any>): Any {
    val bundle = task.getResult(
      IOException::class.java
    ) as Bundle?
    if (bundle == null) {
      throw IOException("SERVICE_NOT_AVAILABLE")
    } else {
      var token = bundle.getString("registration_id")
      if (token == null) {
        token = bundle.getString("unregistered")
        if (token == null) {
          val error = bundle.getString("error")
          // Example: error "RST" throws INSTANCE_ID_RESET, and any other error string is thrown as
          // its own message. A bundle with none of the three keys is logged and throws
          // SERVICE_NOT_AVAILABLE.
          if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
          } else if (error != null) {
            throw IOException(error)
          } else {
            Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
            throw IOException("SERVICE_NOT_AVAILABLE")
          }
        }
      }

      return token
    }
  }

  /**
   * Kinds 16 and 17 return true, and kind 9 returns whatever handleEditorCancel returns. The else
   * branch runs the invitee's back action and returns false.
   */
  override fun respond(value: Any?): Any? {
    when (kind) {
      16 -> {
        val fragment = target as WebFragment
        fragment.webController.handleBackButton(WebFragmentCallback(fragment, 2))
        return true
      }
      17 -> {
        ((target as ReadyToGoCreatorFragment).onBackButtonPressed.value as MNAction).run()
        return true
      }
      9 -> {
        Timber.d("Editor Cancel Button Clicked...")
        return (target as PostDetailFragment).handleEditorCancel(null)
      }
      else -> {
        ((target as ReadyToGoInviteeFragment).onBackButtonPressed.value as MNAction).run()
        return false
      }
    }
  }

  /**
   * Kind 22 sets the scope's propagation context. Every other kind replaces the scope's
   * transaction with the target.
   */
  override fun run(scope: IScope) {
    when (kind) {
      22 -> scope.setPropagationContext(target as PropagationContext)
      else -> scope.transaction = target as ITransaction
    }
  }

}
