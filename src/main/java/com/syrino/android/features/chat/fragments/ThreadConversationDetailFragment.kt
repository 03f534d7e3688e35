/*
 * Builds a reply screen around a composer: a "more" control, the composer input, a field with the
 * characters left, a button that picks a video, and a hidden video attachment view. composer and
 * video are lateinit and are set in onCreateView, so the picker callback and the text watcher need
 * the view to have been made first. Once the view exists, a coroutine tied to the view's lifecycle
 * runs ThreadConversationHintUpdater and logs a CommandError instead of crashing.
 */
package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.core.widget.doAfterTextChanged
import app.lambdas2.SwitchLambda
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.ui.views.CustomEditText
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.network.CommandError
import com.syrino.android.extensions.gone
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import kotlinx.coroutines.launch
import timber.log.Timber
import app.lambdas4.ConsumerAdapter
import app.deeplink.ActionConsumer

/** The chat screen of a message's replies; its composer's hint names the person replied to. */
class ThreadConversationDetailFragment : BaseConversationDetailFragment() {
    /**
     * Both are set in onCreateView; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var composer: ComposerComponent
    lateinit var video: VideoAttachmentComponent

    // A picked video attaches to the composer's draft and shows under it; a cancelled pick hands on nothing.
    val pickVideo = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // Built anew for each result, so it captures whichever composer and video exist at that
        // moment.
        val attach = ActionConsumer(composer, video, 5)
        if (it == null) ConsumerAdapter(21, attach).accept(null) else ConsumerAdapter(20, attach).accept(MNOptional(LocalFileInfo(it, "video/*")))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The limit is read from app config only when the view is made, so a config change shows
        // up only on the next view.
        composer = ComposerComponent(inflater.context).apply { model.inputLimit = AppConfig.getChatMessageLimit() }
        // Under the composer, the characters left as the reply is typed.
        val left = CustomEditText(inflater.context)
        composer.rootView.doAfterTextChanged { SwitchLambda(composer, it, 25)(left) }
        video = VideoAttachmentComponent(inflater.context)
        // The title's "more" control opens the conversation's menu.
        val more = TextView(inflater.context).apply { setText(R.string.more); setOnClickListener { onTitleMoreClick.accept(IconGutterModel(0)) } }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(more)
            addView(composer.rootView)
            addView(left)
            // The picker is asked only for video MIME types; its result comes back to pickVideo.
            addView(Button(context).apply { setText(R.string.attach_video); setOnClickListener { pickVideo.launch("video/*") } })
            // Starts gone, taking no space until a video is attached.
            addView(video.rootView.apply { gone() })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle's scope cancels the update when the view is destroyed, even if the
        // fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Only a CommandError from the update is caught and logged; any other exception is
                // not caught here.
                ThreadConversationHintUpdater(this@ThreadConversationDetailFragment).update()
            } catch (e: CommandError) {
                Timber.e("Could not load the replied-to message: ${e.message}")
            }
        }
    }
}
