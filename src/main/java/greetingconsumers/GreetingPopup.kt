/*
 * Builds a two-button greeting dialog and shows it on the main activity's fragment manager when
 * the current user has an unopened greeting. Open hands true straight to GreetingAcceptor, which
 * dismisses the popup and dispatches. Close instead wraps GreetingAcceptor in
 * SwitchCallbackConsumer and DispatchingConsumer, both with kind 22, and feeds them null.
 */
package greetingconsumers

import android.app.AlertDialog
import android.os.Bundle
import app.lambda.adapters.DispatchingConsumer
import androidx.fragment.app.DialogFragment
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer

/** The network's greeting for a member who has not opened it: Open shows its page, Close marks it seen. */
class GreetingPopup : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext()).setTitle(R.string.greeting)
        .setPositiveButton(R.string.promo_card_open) { _, _ -> GreetingAcceptor(this).accept(true) }
        .setNegativeButton(R.string.close) { _, _ -> DispatchingConsumer(SwitchCallbackConsumer(User.current(), GreetingAcceptor(this), 22), 22).accept(null) }
        .create()

    companion object {
        @JvmStatic
        fun showIfNew() {
            // An empty greeting URL or an already opened greeting means no popup. The fragment is
            // shown without a tag.
            if (User.current().greetingPopupUrl.isNotEmpty() && !User.current().isGreetingOpened) GreetingPopup().show(MBApplication.mainActivity.supportFragmentManager, null)
        }
    }
}
