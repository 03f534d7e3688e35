package com.syrino.android.features.media.video.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.callbacks.ClickDispatcher
import com.syrino.android.R

/** The full-screen dialog a video plays in; its close button dismisses it. */
class VideoDialog : DialogFragment() {
    // The video can't play: the dialog closes.
    fun invalidate() = dismissAllowingStateLoss()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        Button(inflater.context).apply { setText(R.string.close); setOnClickListener(ClickDispatcher(this@VideoDialog, 1)) }
}
