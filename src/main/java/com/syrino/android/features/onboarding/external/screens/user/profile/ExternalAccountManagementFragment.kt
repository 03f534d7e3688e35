/*
 * Edits the current user's email: the field is prefilled from the user, and Continue writes and
 * commits the address with the button busy meanwhile.
 */
package com.syrino.android.features.onboarding.external.screens.user.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.actions2.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** The member's account address; Continue saves it (the button busy meanwhile) and goes back. */
class ExternalAccountManagementFragment(strategy: BaseExternalStrategy) : MBFragment() {
    /**
     * Made with the fragment, so the button state survives view recreation.
     */
    val viewModel = ExternalAccountManagementFragmentModel(strategy)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // Read at each view build; it is added first, so it sits above Continue.
        val email = EditText(context).apply { setText(User.current().email) }.also { addView(it) }
        addView(Button(context).apply {
            setText(R.string.onboarding_continue)
            setOnClickListener {
                viewModel.actionButton.markBusy()
                // Written before the commit so that the commit includes it.
                User.current().email = email.text.toString()
                // A failure marks the button idle so Continue can be pressed again, then shows the
                // error.
                User.current().commitChanges(null, ActionDispatcher(viewModel, 23)) { viewModel.actionButton.markIdle(); DialogUtil.showError(it) }
            }
        })
    }
}
