package com.syrino.android.features.onboarding.external.screens.user.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import kotlinx.coroutines.launch
import profilephoto.ProfilePhotoCallback

/** The onboarding screen where the member takes their profile photo, in the flow of strategy. */
class ExternalProfilePhotoFragmentModel(private val strategy: BaseExternalStrategy) : ViewModel() {
    // The avatar the screen shows.
    val avatarModel = StackedAvatarModel()

    fun getStrategy() = strategy

    // The photo button while creating a network (no member yet), and for a member.
    val primeExternalCameraCallback = MNConsumer<ButtonModel> { launchProfilePhotoCamera(false, ProfilePhotoCallback(this, avatarModel, 4)) }
    val realExternalCameraCallback = MNConsumer<ButtonModel> { launchProfilePhotoCamera(true, ProfilePhotoCallback(this, avatarModel, 4)) }

    // Opens the camera; onCaptured takes the photo it hands back under "photo_uri".
    fun launchProfilePhotoCamera(existingUser: Boolean, onCaptured: MNConsumer<Uri>) {
        val result = FragmentNavigator.showFragmentForResult(CameraFragment.createForExistingUser(existingUser))
        @Suppress("DEPRECATION")
        viewModelScope.launch { result.await().getParcelable<Uri>("photo_uri")?.let(onCaptured::accept) }
    }
}
