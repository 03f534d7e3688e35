package com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components

import android.graphics.Color
import com.syrino.android.data.json.ThemeData

/** How a step is drawn: a step the member has reached takes the network's colour, the others grey. */
enum class ExternalMembershipStatusStepStyle(private val reached: Boolean) {
    REACHED(true),
    UPCOMING(false);

    private fun primary(theme: ThemeData) = Color.parseColor(theme.primaryColor)

    // The step number, drawn on the progress circle.
    fun computeProgressTextColor(theme: ThemeData) = if (reached) Color.WHITE else Color.GRAY

    fun computeProgressIndicatorColor(theme: ThemeData) = if (reached) primary(theme) else Color.LTGRAY

    fun computeSubtitleColor(theme: ThemeData) = if (reached) primary(theme) else Color.GRAY

    fun computeIndicatorColor(theme: ThemeData) = if (reached) primary(theme) else Color.LTGRAY
}
