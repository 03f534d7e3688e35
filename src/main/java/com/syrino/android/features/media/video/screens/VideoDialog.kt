package com.syrino.android.features.media.video.screens

import androidx.fragment.app.DialogFragment

/** The full-screen dialog a video plays in; its close button dismisses it. */
class VideoDialog : DialogFragment() {
    // The video can't play: the dialog closes.
    fun invalidate() = dismissAllowingStateLoss()
}
