package com.syrino.android.features.profile.screens

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

// Opens the photo library from the dialog's activity; callback hears the photo picked.
fun loadPhotoFromLibrary(scope: SmallDialogScope, callback: ActivityResultCallback<Uri?>) {
    scope.dialog.requireActivity().activityResultRegistry
        .register("photo_library", ActivityResultContracts.GetContent(), callback)
        .launch("image/*")
}
