package com.syrino.android.ui.components.headers

import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.features.settings.fragments.BaseSettingsFragment

/** A screen's title header: its text and styles. */
class TitleModel(val title: CharSequence) {
    var cornerStyle = 0
    var colorStyle = TitleColorStyle.DEFAULT

    companion object {
        // The header for a settings screen, titled as the screen is.
        fun createFor(fragment: BaseSettingsFragment<*>) = TitleModel(fragment.title)
    }

    // Whether the item at the far right of the header shows.
    var isSecondaryRightVisible = false
        private set

    fun toggleSecondaryRightVisible() {
        isSecondaryRightVisible = !isSecondaryRightVisible
    }

    var isSecondaryRightGone = false
        private set

    fun toggleSecondaryRightGone() {
        isSecondaryRightGone = true
    }
}
