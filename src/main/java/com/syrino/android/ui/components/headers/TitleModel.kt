package com.syrino.android.ui.components.headers

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Space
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
        isSecondaryRightGone = !isSecondaryRightGone
    }

    // The items at the header's left, by id.
    val leftItems = mutableMapOf<String, Any>()

    fun getLeftItem(id: String) = leftItems[id]

    var dividerColor: MNColor? = null

    fun setCustomBottomDividerColor(color: MNColor) {
        dividerColor = color
    }

    // The primary item at the right: a text button or an icon, and what a tap on it runs.
    var rightText: String? = null
    var rightIcon = 0
    var rightAction: MNAction? = null
    private var rightEnabled = true

    fun removePrimaryRightItem() {
        rightText = null
        rightIcon = 0
        rightAction = null
    }

    fun setPrimaryRightTextButton(text: String, action: MNAction) {
        rightText = text
        rightAction = action
    }

    fun setPrimaryRightIcon(icon: Int, action: MNAction) {
        rightIcon = icon
        rightAction = action
    }

    fun togglePrimaryRightEnabled(enabled: Boolean) {
        rightEnabled = enabled
    }

    fun isEnabled() = rightEnabled

    // Has the header show the model's changes.
    var onDirty: MNAction? = null

    fun markDirty() {
        onDirty?.run()
    }

    var isPrimaryRightGone = false
        private set

    fun togglePrimaryRightGone() {
        isPrimaryRightGone = !isPrimaryRightGone
    }

    // The space whose theme colours the header.
    var themeContext: Space? = null
        private set

    fun setThemeContext(space: Space) = apply { themeContext = space }
}
