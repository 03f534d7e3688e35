/*
 * Shows a placeholder screen for a locked space, built in code rather than from a layout. The
 * space comes from the "space" argument, which newInstance sets. Two buttons are added at once.
 * The locked content is then requested. On success it is stored in content, and a header with a
 * watch-video entry is appended. On failure only a warning is logged, and content stays unset.
 */
package com.syrino.android.features.course.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Button
import app.consumers.SwitchCallbackConsumer
import app.callbacks.CallbackDispatcher2
import app.callbacks.SwitchConsumer
import app.callbacks.SwitchingConsumer
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.features.course.data.LockedContent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.views.ButtonView
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import timber.log.Timber

/** Shown in place of a space's content that the member has not unlocked. */
class LockedContentFragment : MBFragment() {
    /**
     * Read from the arguments on every access. It throws if the fragment has no arguments, or if
     * "space" is missing or is not a FlexSpace.
     */
    val space get() = requireArguments().getSerializable("space") as FlexSpace

    // Its buttons open the space's table of contents and its About page; once the locked content is in, its header plays the header video.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        addView(ButtonView(context).apply {
            // Built fresh with an empty model; the click handler below captures this component and
            // its model.
            val button = LegacyButtonComponent(LegacyButtonModel())
            text = getString(R.string.table_of_contents)
            // Each tap builds a new consumer chain from this fragment, the component's model and
            // the component itself.
            setOnClickListener { SwitchingConsumer(1, SwitchConsumer(this@LockedContentFragment, button.model, 11)).accept(button) }
        })
        // The space is read at tap time, not when the button is built.
        addView(Button(context).apply { setText(R.string.about); setOnClickListener { SwitchCallbackConsumer(27).accept(space) } })
        // Runs during onCreateView. The success callback assigns content before adding the header,
        // so content is set by the time the header exists. After a failure, reading content throws
        // UninitializedPropertyAccessException.
        NetworkPresenter.getLockedContent(space.id, { content = it; val header = DynamicTitleHeaderComponent(context)
            // The watch-video text goes inside the header's root view. The cast throws if that
            // root is not a ViewGroup. A tap hands the header component to the dispatcher.
            addView(header.rootView); (header.rootView as ViewGroup).addView(TextView(context).apply { setText(R.string.watch_video); setOnClickListener { CallbackDispatcher2(this@LockedContentFragment, 7).accept(header) } })
        }, { Timber.w(it.message) })
    }

    companion object {
        /**
         * The only path shown here that sets the "space" argument that space reads.
         */
        fun newInstance(space: FlexSpace) = LockedContentFragment().apply { arguments = bundleOf("space" to space) }
    }

    // The locked content, once loaded.
    lateinit var content: LockedContent
}
