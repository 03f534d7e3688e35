/*
 * Shows standard AlertDialogs on the main activity with an OK button that only closes them; the
 * message is plain text or a string resource, and the error dialogs share one error title.
 */
package com.syrino.android.ui.utils

import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.presenters.permission.DevicePermissionHandler

/** Dialogs built from plain text. */
object DialogHelper {
    @JvmStatic
    fun showErrorDialog(message: String?) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setTitle(R.string.error_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    // As above; onDismiss runs once the dialog is gone.
    @JvmStatic
    fun showErrorDialog(message: String?, onDismiss: MNAction) {
        // The dismiss listener fires however the dialog closes, whether by OK, back or an outside
        // tap, so onDismiss runs in each case.
        AlertDialog.Builder(MBApplication.mainActivity)
            .setTitle(R.string.error_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss.run() }
            .show()
    }

    @JvmStatic
    fun showPermissionDeniedDialog(permission: DevicePermissionHandler.Permission) {
        // The permission's name is lowercased before being formatted into the permission_denied
        // string; for example, a name CAMERA would read as camera.
        AlertDialog.Builder(MBApplication.mainActivity)
            .setMessage(MBApplication.mainActivity.getString(R.string.permission_denied, permission.name.lowercase()))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    // Tells that quick posts made in a space of spaceType stay in that space.
    fun showSpaceOnlyQuickPostsDialog(spaceType: String) {
        // Unlike the other methods, this one is not JvmStatic, so Java callers reach it through
        // INSTANCE.
        AlertDialog.Builder(MBApplication.mainActivity)
            .setTitle(spaceType)
            .setMessage(R.string.space_only_quick_posts)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
