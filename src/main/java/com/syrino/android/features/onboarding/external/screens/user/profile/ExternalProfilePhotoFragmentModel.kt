package com.syrino.android.features.onboarding.external.screens.user.profile

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The onboarding screen where the member adds or deletes their profile photo. */
class ExternalProfilePhotoFragmentModel(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy) {
    val profilePhotoModel = StackedAvatarModel()
    val addDeletePhotoButton = ButtonModel("", MNConsumer {})
    // The camera was opened; whether it may also pick from the gallery.
    var cameraLaunchedWithGallery: Boolean? = null

    fun launchProfilePhotoCamera(allowGallery: Boolean, onCaptured: MNConsumer<String>) {
        cameraLaunchedWithGallery = allowGallery
        ProfilePhotoCamera.launch(onCaptured)
    }

    fun updateAddDeleteProfilePhotoButtonText(button: ButtonModel, isAdd: Boolean) =
        button.setButtonText(MNString.fromStringRes(if (isAdd) R.string.add_photo else R.string.delete_photo))

    companion object {
        @JvmStatic
        fun clearAvatarImage(model: StackedAvatarModel) = model.avatars.clear()
    }
}
