package photocallbacks

import android.net.Uri
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.ui.views.StackedAvatarView

/** A profile photo was taken (1): it shows on the screen, whose button now deletes it. */
class ProfilePhotoCapturedCallback(val model: ExternalProfilePhotoFragmentModel, val kind: Int) : MNConsumer<Uri> {
    override fun acceptThrows(value: Uri) {
        model.profilePhotoModel.addAvatar(value.toString(), StackedAvatarView.BorderStyle.NONE)
        model.updateAddDeleteProfilePhotoButtonText(model.addDeletePhotoButton, false)
    }
}
