package profilephoto

import android.net.Uri
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.ui.views.StackedAvatarView

/** A photo taken on the profile photo screen: kind 4 shows it as the avatar. */
class ProfilePhotoCallback(private val model: ExternalProfilePhotoFragmentModel, private val avatars: StackedAvatarModel, private val kind: Int) : MNConsumer<Uri> {
    override fun acceptThrows(value: Uri) {
        avatars.addAvatar(value.toString(), StackedAvatarView.BorderStyle.NONE)
    }
}
