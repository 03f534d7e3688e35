/*
 * Shows one Proceed button whose effect depends on the strategy passed in through create. Under
 * COMPLETION a tap begins completion on the onboarding navigator; under any other strategy a tap
 * runs CallbackAction 26. Under MEMBERSHIP_STATUS, creating the view also runs ProfileScreenLambda
 * with this fragment and statusModel. The strategy is kept only in the arguments, so the fragment
 * must be built with create before it is shown.
 */
package com.syrino.android.features.onboarding.internal.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import app.actions3.CallbackAction
import com.syrino.android.R
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.InternalMembershipStatusFragmentModel
import com.syrino.android.features.profile.screens.ProfileScreenLambda
import com.syrino.android.ui.fragments.MBFragment

/** The screen an internal onboarding flow opens with. */
class InternalOnboardingFragment : MBFragment() {
    /**
     * Read from the arguments again on every access. Without arguments, requireArguments throws;
     * without a "strategy" entry, the cast fails.
     */
    val strategy get() = requireArguments().getSerializable("strategy") as InternalOnboardingStrategy

    // Proceed completes the flow; on its completion screen, onboarding ends.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Button(inflater.context).apply {
        setText(R.string.proceed)
        // The strategy is checked when the button is tapped, not when the button is made.
        setOnClickListener { if (strategy == InternalOnboardingStrategy.COMPLETION) InternalOnboarding.navigator.beginCompletion() else CallbackAction(26).run() }
    }

    // The membership status screen's state; the screen loads the status for the bundle being paid for.
    val statusModel = InternalMembershipStatusFragmentModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, and only for MEMBERSHIP_STATUS; other strategies leave
        // statusModel untouched.
        if (strategy == InternalOnboardingStrategy.MEMBERSHIP_STATUS) ProfileScreenLambda(this, statusModel, 22)()
    }

    companion object {
        /**
         * The enum is stored as a Serializable under "strategy", which is the key the strategy
         * getter reads back.
         */
        fun create(strategy: InternalOnboardingStrategy) = InternalOnboardingFragment().apply { arguments = bundleOf("strategy" to strategy) }
    }
}
