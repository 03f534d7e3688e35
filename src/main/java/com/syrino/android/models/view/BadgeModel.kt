package com.syrino.android.models.view

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/** What a badge shows. */
class BadgeModel(val title: MNString, val tag: String? = null) {
    companion object {
        // The filter badge above a tabbed screen, titled with the tab shown; a tap opens the other tabs.
        @JvmStatic
        fun createBasicUnifiedFilter(title: MNString) = BadgeModel(title)

        // The badge on a settings row whose subscription is past due.
        @JvmStatic
        fun createSettingsPastDueBadge() = BadgeModel(MNString.fromStringRes(R.string.past_due))
    }
}
