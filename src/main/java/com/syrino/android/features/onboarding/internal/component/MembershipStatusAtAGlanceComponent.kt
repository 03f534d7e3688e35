/*
 * Inflates the status layout when the component is built, with the application as context and no
 * parent; the binding waits until it is first read.
 */
package com.syrino.android.features.onboarding.internal.component

import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentMembershipStatusAtAGlanceBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The member's membership status at a glance. */
class MembershipStatusAtAGlanceComponent {
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_membership_status_at_a_glance, null)
    /**
     * Lazy, so it is built once and every later read reuses the same cast result.
     */
    val binding by lazy { CaseSwitchFunction(this, 21)() as ComponentMembershipStatusAtAGlanceBinding }
}
