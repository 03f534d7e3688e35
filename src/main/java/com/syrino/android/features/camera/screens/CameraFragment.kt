package com.syrino.android.features.camera.screens

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.actions.SettingsActionRunner
import app.callbacks2.CallbackDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.models.User
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.features.chat.fragments.CallbackConsumer
import java.io.ByteArrayOutputStream

/** The camera, for a signed-in member or one still signing up. */
class CameraFragment : MBFragment() {
    val isExistingUser get() = requireArguments().getBoolean("existing_user")

    @Suppress("UNCHECKED_CAST")
    private val failed = CallbackConsumer(10) as MNConsumer<Any?>

    // A signed-in member's photo is uploaded and saved as their avatar; then the screen closes.
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo ->
        photo ?: return@registerForActivityResult
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        LoadingDialog.showDark()
        NetworkPresenter.uploadBase64Image(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP), CallbackDispatcher(9) {
            User.current().run { avatarUrl = (it as AssetData).assetUrl; changes["avatar_url"] = avatarUrl; commitChanges(this@CameraFragment, SettingsActionRunner(17), failed) }
        }, CallbackDispatcher(10, failed))
    }

    // Its plain screen: Take photo (for a signed-in member) opens the camera; the Back button leaves it.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        if (isExistingUser) addView(Button(context).apply { setText(R.string.take_photo); setOnClickListener { takePhoto.launch(null) } })
        addView(Button(context).apply { setText(R.string.back); setOnClickListener { SettingsActionRunner(16).run() } })
    }

    companion object {
        fun createForExistingUser(existingUser: Boolean) = CameraFragment().apply { arguments = bundleOf("existing_user" to existingUser) }
    }
}
