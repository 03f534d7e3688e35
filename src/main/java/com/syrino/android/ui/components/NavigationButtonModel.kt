package com.syrino.android.ui.components

import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.models.view.BadgeModel

/** A settings row leading to another screen: its title, what a tap runs, and whether it shows. */
class NavigationButtonModel(val title: MNString, val onClickHandler: () -> Unit) {
    var isVisible = true
        private set
    var onVisibilityChanged: (() -> Unit)? = null
    // Busy while the work a tap started runs.
    var isBusy = false
        private set

    fun markBusy() { isBusy = true }

    fun markIdle() { isBusy = false }

    fun toggleVisible(visible: Boolean) {
        isVisible = visible
        onVisibilityChanged?.invoke()
    }

    // The count shown on the row's indicator, such as unread support messages.
    var indicatorCount = 0
        private set

    fun setIndicatorCount(count: Int) { indicatorCount = count }
    // Sent when the row is tapped.
    var clickAnalyticsEventModel: ClickAnalyticsEventModel? = null
    var titleMaxLines = 1
    var badge: BadgeModel? = null
    var onDirty: (() -> Unit)? = null

    // The fields above changed: the row is drawn again.
    fun markDirty() = onDirty?.invoke()
}
