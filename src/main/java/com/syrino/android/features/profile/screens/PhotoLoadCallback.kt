package com.syrino.android.features.profile.screens

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/** Hears the photo the library gave (null when none was picked); kind 1 closes the dialog first. */
class PhotoLoadCallback(private val kind: Int, private val scope: SmallDialogScope, private val onPhotoSelected: (Uri?) -> Unit) :
    ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (kind == 1) scope.dismiss()
        onPhotoSelected(result)
    }
}
