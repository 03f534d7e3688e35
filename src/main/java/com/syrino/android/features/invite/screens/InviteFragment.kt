/*
 * Shows the member's referral link in a tap-to-copy field. The view is built at once with an empty
 * link. A network request later hands the field to a callback dispatcher, and a failed request
 * opens an error dialog.
 */
package com.syrino.android.features.invite.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.dispatch5.CallbackDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.components.ClipboardFieldModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** The screen from which a member invites people to the network, or to one space (argument "space_id"). */
class InviteFragment : MBFragment() {
    companion object {
        /**
         * Lets Java callers call InviteFragment.createForSpace directly.
         */
        @JvmStatic
        fun createForSpace(spaceId: Long) = InviteFragment().apply { arguments = bundleOf("space_id" to spaceId) }
    }

    // The member's referral link, in a field whose tap copies it.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val field = ClipboardFieldComponent(inflater.context)
        val link = TextView(inflater.context)
        // The model is set before the request below is handed the field, because reading a
        // lateinit model earlier throws. markDirty copies textToCopy into the link view.
        field.model = ClipboardFieldModel("", ClipboardFieldModel.Style(MNString.fromStringRes(R.string.copied_to_clipboard)), MNAction {}).apply { onDirty = { link.text = textToCopy } }
        (field.rootView as ViewGroup).addView(link)
        NetworkPresenter.getReferralLink(CallbackDispatcher(field, 13)) { DialogUtil.showError(it) }
        return field.rootView
    }
}
