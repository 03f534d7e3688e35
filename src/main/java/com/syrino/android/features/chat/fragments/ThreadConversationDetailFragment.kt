package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import kotlinx.coroutines.launch
import timber.log.Timber

/** The chat screen of a message's replies; its composer's hint names the person replied to. */
class ThreadConversationDetailFragment : BaseConversationDetailFragment() {
    lateinit var composer: ComposerComponent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        composer = ComposerComponent(inflater.context)
        // The title's "more" control opens the conversation's menu.
        val more = TextView(inflater.context).apply { setText(R.string.more); setOnClickListener { onTitleMoreClick.accept(IconGutterModel(0)) } }
        return LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; addView(more); addView(composer.rootView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                ThreadConversationHintUpdater(this@ThreadConversationDetailFragment).update()
            } catch (e: CommandError) {
                Timber.e("Could not load the replied-to message: ${e.message}")
            }
        }
    }
}
