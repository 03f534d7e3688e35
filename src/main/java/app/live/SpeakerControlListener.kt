/*
 * Toggles a live speaker's camera or audio when its control is clicked: id 0 selects the camera
 * and any other id selects audio. Each click flips the speaker's flag and swaps the badge's right
 * icon to match. The camera branch also shows the avatar views when video goes off and hides them
 * when it comes on, while the audio branch reports the new state to the speaker's audio consumer.
 */
package app.live

import android.view.View
import com.syrino.android.R
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.features.live.views.ui.LiveSpeakerView
import com.syrino.android.ui.views.BadgeView

class SpeakerControlListener(
    private val speaker: LiveSpeakerView,
    private val badge: BadgeView,
    private val id: Int
) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (id)
        {
            0 -> if (speaker.isCameraEnabled)
            {
                speaker.isCameraEnabled = false
                badge.rightIcon = R.drawable.key_video_off

                speaker.avatarContainer.visible()
                speaker.avatarView.visible()
            }
            else
            {
                speaker.isCameraEnabled = true
                badge.rightIcon = R.drawable.key_video_on

                speaker.avatarContainer.gone()
                speaker.avatarView.gone()
            }
            else -> if (speaker.audioEnabled)
            {
                speaker.audioEnabled = false
                // The flag is set before the consumer is told, so anything it reads from the
                // speaker already sees the new state.
                speaker.audioToggleConsumer.accept(false)

                badge.rightIcon = R.drawable.icon_no_audio
            }
            else
            {
                speaker.audioEnabled = true
                speaker.audioToggleConsumer.accept(true)
                badge.rightIcon = R.drawable.icon_audio
            }
        }
    }
}
