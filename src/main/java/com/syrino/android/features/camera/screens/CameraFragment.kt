package com.syrino.android.features.camera.screens

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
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

    // The uploaded photo is saved as the member's avatar; then the screen closes.
    private val uploaded = MNConsumer<Any?> {
        User.current().run { avatarUrl = (it as AssetData).assetUrl; changes["avatar_url"] = avatarUrl; commitChanges(this@CameraFragment, SettingsActionRunner(17), failed) }
    }

    // A signed-in member's photo is uploaded and saved as their avatar.
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo ->
        photo ?: return@registerForActivityResult
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        LoadingDialog.showDark()
        NetworkPresenter.uploadBase64Image(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP), CallbackDispatcher(9, uploaded), CallbackDispatcher(10, failed))
    }

    // Its plain screen: Take photo (for a signed-in member) opens the camera; the Back button leaves it.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        if (isExistingUser) addView(Button(context).apply { setText(R.string.take_photo); setOnClickListener { takePhoto.launch(null) } })
        // Or a photo's link typed in, uploaded by its URL.
        if (isExistingUser) EditText(context).let { link -> addView(link); addView(Button(context).apply { setText(R.string.use_photo_link); setOnClickListener {
            LoadingDialog.showDark()
            NetworkPresenter.uploadAssetUrl(link.text.toString(), CallbackDispatcher(7, uploaded), CallbackDispatcher(8, failed))
        } }) }
        addView(Button(context).apply { setText(R.string.back); setOnClickListener { SettingsActionRunner(16).run() } })
    }

    companion object {
        fun createForExistingUser(existingUser: Boolean) = CameraFragment().apply { arguments = bundleOf("existing_user" to existingUser) }
    }
}
