package com.syrino.android.models.view

import com.syrino.android.app.models.strings.MNString

/** What a badge shows. */
class BadgeModel(val title: MNString) {
    companion object {
        // The filter badge above a tabbed screen, titled with the tab shown; a tap opens the other tabs.
        @JvmStatic
        fun createBasicUnifiedFilter(title: MNString) = BadgeModel(title)
    }
}
