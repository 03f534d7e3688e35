package com.syrino.android.features.live.views.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.live.SpeakerControlListener
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.extensions.gone
import com.syrino.android.ui.views.BadgeView

/**
 * A speaker's tile in a live space: their video, or their avatar while the camera is off, with camera
 * and audio badges that toggle them; audioToggleConsumer hears each audio change.
 */
class LiveSpeakerView(context: Context, val audioToggleConsumer: MNConsumer<Boolean>) : FrameLayout(context) {
    var isCameraEnabled = true
    var audioEnabled = true
    val avatarContainer = FrameLayout(context)
    val avatarView = ImageView(context)
    val cameraBadge = BadgeView(context)
    val audioBadge = BadgeView(context)

    init {
        avatarContainer.addView(avatarView)
        avatarContainer.gone()
        avatarView.gone()
        addView(avatarContainer)
        cameraBadge.rightIcon = R.drawable.key_video_on
        audioBadge.rightIcon = R.drawable.icon_audio
        cameraBadge.setOnClickListener(SpeakerControlListener(this, cameraBadge, 0))
        audioBadge.setOnClickListener(SpeakerControlListener(this, audioBadge, 1))
        addView(LinearLayout(context).apply {
            addView(cameraBadge)
            addView(audioBadge)
        })
    }
}
