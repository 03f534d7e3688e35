/*
 * Fetches one badge by id, then shows its name and description in an OK-only alert, or an error
 * dialog if the fetch fails.
 */
package com.syrino.android.features.badges.dialogs

import androidx.appcompat.app.AlertDialog
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.utils.DialogUtil

/** Shows a badge's name and what it is for. */
class BadgeDetailPopup private constructor(private val badgeId: Long) {
    fun show() {
        // The alert is built on MBApplication.mainActivity when the success callback runs, not
        // when show() is called.
        NetworkPresenter.getBadge(badgeId, { badge ->
            AlertDialog.Builder(MBApplication.mainActivity)
                .setTitle(badge.name)
                .setMessage(badge.description)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }, { DialogUtil.showError(it) })
    }

    companion object {
        /**
         * The constructor is private, so code outside the class builds a popup only through
         * create.
         */
        @JvmStatic
        fun create(badgeId: Long) = BadgeDetailPopup(badgeId)
    }
}
