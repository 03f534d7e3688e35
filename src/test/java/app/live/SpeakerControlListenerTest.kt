/*
 * Clicks the speaker view's camera and audio badges and checks the resulting state, icons and
 * visibility. The audio consumer given to the view records each new audio state.
 */
package app.live

import android.view.View
import com.syrino.android.R
import com.syrino.android.features.live.views.ui.LiveSpeakerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpeakerControlListenerTest {
    private val audio = mutableListOf<Boolean>()
    /**
     * The view is built with a consumer that appends each audio state it reports.
     */
    private val speaker = LiveSpeakerView(RuntimeEnvironment.getApplication()) { audio += it }

    @Test
    fun cameraBadgeTogglesTheCameraAndTheAvatar() {
        speaker.cameraBadge.performClick()
        // The camera starts enabled, so the first click turns it off.
        assertEquals(false, speaker.isCameraEnabled)
        assertEquals(R.drawable.key_video_off, speaker.cameraBadge.rightIcon)
        // With the camera off, the avatar container is visible.
        assertEquals(View.VISIBLE, speaker.avatarContainer.visibility)
        speaker.cameraBadge.performClick()
        assertEquals(true, speaker.isCameraEnabled)
        assertEquals(R.drawable.key_video_on, speaker.cameraBadge.rightIcon)
        // With the camera on again, the avatar view is gone.
        assertEquals(View.GONE, speaker.avatarView.visibility)
    }

    @Test
    fun audioBadgeTogglesAudioAndTellsTheConsumer() {
        speaker.audioBadge.performClick()
        speaker.audioBadge.performClick()
        // Audio also starts enabled, so two clicks report false and then true.
        assertEquals(listOf(false, true), audio)
        assertEquals(R.drawable.icon_audio, speaker.audioBadge.rightIcon)
        speaker.audioBadge.performClick()
        // A third click turns audio off again and shows the no-audio icon.
        assertEquals(R.drawable.icon_no_audio, speaker.audioBadge.rightIcon)
    }
}
