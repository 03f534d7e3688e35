/*
 * Packs many single-argument lambdas into one class: each instance carries a fixed integer id, and
 * invoke runs the body chosen by that id. The caller passes one argument, which the chosen branch
 * casts to the type it expects. The result is either Unit or a computed value. The branches set
 * Compose test tags, set up dialogs and text views, send navigation and configuration requests,
 * build a realtime client and draw a diagonally split area.
 */
package com.syrino.android.features.profile.screens

import android.content.Context

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import coil.compose.AsyncImagePainter

import com.syrino.android.R

import urls.UrlPathJoiner

import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.SpaceContext
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandExecutor
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.realtime.Realtime
import com.syrino.android.app.realtime.RealtimeAuthorizer
import com.syrino.android.app.theme.StaticColors
import com.syrino.android.data.constants.FontWeights
import com.syrino.android.data.json.AppTokenData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.extensions.empty
import com.syrino.android.features.feed.screens.CaseSwitchFunction
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.CustomTextView
import com.syrino.android.utils.sendNavigationCommand
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.util.HttpChannelAuthorizer

import app.actions3.CallbackAction

import channels.ChannelEventData

import java.lang.ref.WeakReference

/** Single-argument callbacks; [id] selects which body runs. */
class ProfileScreenActions(val id: Int) : (Any?) -> Any? {
  /**
   * A wrong argument type makes the cast in the chosen branch throw, so each id must be given its
   * own argument type; any id without a branch returns Unit.
   */
  override fun invoke(arg: Any?): Any? = when (id) {
    0 -> {
      (arg as SemanticsPropertyReceiver).testTag = "Referred Members Section"
      Unit
    }
    // Int multiplication wraps on overflow, so large inputs come back negative; 7 gives 14.
    1 -> (arg as Int) * 2
    2 -> Unit
    3 -> arg as AsyncImagePainter.State
    4 -> Unit
    5 -> {
      AppUtil.runOnUiThread(CaseSwitchFunction(arg as JSToastData, 9))
      Unit
    }
    6 -> {
      val fragment = arg as MBFragment
      val space = SpaceContext.getPrimarySpace(fragment)
      val secondarySpace = SpaceContext.getSecondarySpace(fragment)
      // True only when the primary space is a Network and the secondary space reports itself not
      // valid; any other primary space gives false.
      space is Network && secondarySpace.isNotValid()
    }
    7 -> Unit
    // Falls back to an empty string whenever the safe-call chain yields null.
    8 -> {
      (arg as Feature).toOwnableSpaceFeature()?.name() ?: String.empty()
    }
    9 -> Unit
    10 -> {
      sendNavigationCommand(NavigateToProfile(arg as Long))
      Unit
    }
    11 -> {
      val builder = arg as SmallDialogBuilder
      builder.withTitle(MNString.fromStringRes(R.string.permission_denied_title))
      builder.withSubtitle(MNString.fromStringRes(R.string.permission_denied_subtitle))
      // The two actions are added in this order, and only the second carries a callback.
      builder.withGutters(
        ActionWithTitle(MNString.fromStringRes(R.string.live_recording_join).withUpperCase()),
        ActionWithTitle(MNString.fromStringRes(R.string.open_app_settings).withUpperCase(), CallbackAction(9))
      )
      Unit
    }
    12 -> Unit
    13 -> CustomTextView(arg as Context)
    14 -> {
      val view = arg as CustomTextView
      // Clearing all three listeners leaves the view holding none of the handlers set earlier;
      // branch 15 does the same.
      view.setOnClickListener(null)
      view.setOnLongClickListener(null)
      view.setOnLinkClickedListener(null)
      Unit
    }
    15 -> {
      val view = arg as CustomTextView
      view.setOnClickListener(null)
      view.setOnLongClickListener(null)
      view.setOnLinkClickedListener(null)
      Unit
    }
    16 -> {
      (arg as SemanticsPropertyReceiver).testTag = "Text Field Component"
      Unit
    }
    17 -> {
      // The token is stored before the configuration request is made, and the request's return
      // value is returned by this branch.
      AppConfig.setupToken((arg as AppTokenData).tokenString)
      CommandExecutor.commandService.getConfiguration(NetworkPresenter.configurationParams())
    }
    18 -> (arg as LocationData).location
    19 -> {
      (arg as SemanticsPropertyReceiver).testTag = "Title Component"
      Unit
    }
    20 -> {
      (arg as SemanticsPropertyReceiver).testTag = "Title Component Leading Group"
      Unit
    }
    21 -> {
      (arg as SemanticsPropertyReceiver).testTag = "Title Component Center Group"
      Unit
    }
    22 -> {
      (arg as SemanticsPropertyReceiver).testTag = "Title Component Trailing Group"
      Unit
    }
    23 -> (arg as ChannelEventData).data
    24 -> {
      val authorization = arg as String
      // Channels are only authorized when an authorization value is present
      if (!authorization.isBlank()) {
        // Authorization requests go to the server URL joined with pusher/auth and carry the
        // headers that Realtime derives from the authorization value.
        val authorizer = HttpChannelAuthorizer(UrlPathJoiner.join(Config.getServerUrl(), "pusher/auth"))
        authorizer.setHeaders(Realtime.getHeaders(authorization))
        Pusher("YOUR_PUSHER_APP_KEY", PusherOptions().setChannelAuthorizer(RealtimeAuthorizer(authorizer)))
      } else {
        Pusher("YOUR_PUSHER_APP_KEY")
      }
    }
    25 -> {
      // Builds a font-face rule for family Mulish- plus the weight's name, loaded from the asset
      // font of the same name. trimIndent removes the shared indentation and the blank first and
      // last lines, so a weight named Bold gives a Mulish-Bold rule that reads Bold.ttf.
      val weights = arg as FontWeights
      ("\n        @font-face {\n            font-family: Mulish-" + weights.name +
        ";\n            src: url(file:///android_asset/fonts/" + weights.name +
        ".ttf);\n        }\n        ").trimIndent()
    }
    // True when the referent has been collected, or was null from the start.
    26 -> (arg as WeakReference<*>).get() == null
    27 -> {
      // Splits the area along the diagonal from the top-right corner to the bottom-left corner.
      // For a 100 by 50 area, black fills (0,0), (100,0), (0,50) and white fills (100,0),
      // (100,50), (0,50).
      val scope = arg as DrawScope
      // Upper-left triangle in black
      val upperLeftPath = Path()
      // A new Path starts at the origin, so the black triangle needs no moveTo.
      upperLeftPath.lineTo(scope.size.width, 0.0f)
      upperLeftPath.lineTo(0.0f, scope.size.height)
      upperLeftPath.lineTo(0.0f, 0.0f)
      scope.drawPath(upperLeftPath, StaticColors.Black)
      // Lower-right triangle in white
      val lowerRightPath = Path()
      lowerRightPath.moveTo(scope.size.width, 0.0f)
      lowerRightPath.lineTo(scope.size.width, scope.size.height)
      lowerRightPath.lineTo(0.0f, scope.size.height)
      lowerRightPath.lineTo(scope.size.width, 0.0f)
      // White is drawn second, so it paints over the shared diagonal edge.
      scope.drawPath(lowerRightPath, StaticColors.White)
      Unit
    }
    28 -> Unit
    else -> Unit
  }
}
