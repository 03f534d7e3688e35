/*
 * Runs one fixed action per selector on an incoming value, casting the value to the type that
 * branch expects. Actions include showing fragments and error dialogs, logging, navigating to a
 * profile and opening a URL, while some branches only cast. A value of the wrong type makes the
 * cast throw out of acceptThrows, so the caller must pair each selector with the matching payload.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import handlers.ErrorDialogCallback
import timber.log.Timber
import java.io.Serializable

/** Runs one of several callback bodies, chosen by [selector]. */
class SwitchCallbackConsumer(val selector: Int) : MNConsumer<Any?>, Serializable {

  override fun acceptThrows(value: Any?) {
    when (selector) {
      0 -> value as CommandError
      1 -> value as CommandError
      2 -> value as CommandError
      3 -> {
        // The button model is only type-checked; the post screen is built fresh without it.
        value as LegacyButtonModel
        PostFragment.create().show()
      }
      4 -> value as Boolean
      5 -> value as CommandError
      6 -> value as CommandError
      7 -> {
        // The nullable cast lets a null result through, which is logged as null.
        Timber.d("Refresh Completed: %s", value as Boolean?)
        LoadingDialog.close()
      }
      8 -> DialogUtil.showError(value as CommandError)
      9 -> Timber.e("Error refreshing conversation onResume: ${value as CommandError}")
      10 -> Timber.e(value as CommandError)
      11 -> value as CommandError
      12 -> AboutFlexSpaceFragment.create(value as FlexSpace).show()
      13 -> Timber.e("Error refreshing flex space: ${value as CommandError}")
      14 -> AboutFlexSpaceFragment.create(value as FlexSpace).show()
      15 -> value as CommandError
      16 -> DialogUtil.showError(value as CommandError)
      17 -> Timber.e(value as CommandError?)
      18 -> value as CommandError?
      19 -> value as Conversation?
      20 -> PairConversationDetailFragment.beginCreate(value as Conversation) { fragment -> fragment.show() }
      21 -> DialogUtil.showError(value as CommandError)
      22 -> (value as PairConversationDetailFragment).show()
      23 -> value as CommandError
      24 -> sendNavigationCommand(NavigateToProfile((value as PersonGutterModel).person.id))
      25 -> UrlUtil.handleUrl(value as String)
      // Unlike selectors 8, 16 and 21, this error dialog is given an ErrorDialogCallback built
      // with 21.
      26 -> DialogUtil.showError(value as CommandError, ErrorDialogCallback(21))
      // Selectors 12, 14, 27 and any unmatched selector, negatives included, all open the about
      // screen for a FlexSpace.
      27 -> AboutFlexSpaceFragment.create(value as FlexSpace).show()
      28 -> value as CommandError
      else -> AboutFlexSpaceFragment.create(value as FlexSpace).show()
    }
  }

}
