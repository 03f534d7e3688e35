/*
 * Shows the migration authorization prompt as a plain vertical layout: a line of text above an
 * authorize button whose taps go to a dispatcher built around this fragment.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.handlers2.DispatchConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import androidx.compose.runtime.mutableStateOf
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** Asks the member to authorize moving their account. */
class MigrationAuthorizationPopup : MBFragment() {
    /**
     * A new layout is built each time the view is created; nothing is cached between calls.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(inflater.context).apply { setText(R.string.migration_authorization) })
            // Only the ButtonComponent's rootView is added; the component object itself is not
            // kept.
            addView(ButtonComponent(ButtonModel(getString(R.string.authorize), DispatchConsumer(this@MigrationAuthorizationPopup, 10))).rootView)
        }

    // Whether the member must confirm their address before the imported subscriptions move.
    val requiresEmailVerification = mutableStateOf(false)

    companion object {
        // Lets Java call MigrationAuthorizationPopup.create() without going through Companion.
        @JvmStatic
        fun create() = MigrationAuthorizationPopup()
    }
}
