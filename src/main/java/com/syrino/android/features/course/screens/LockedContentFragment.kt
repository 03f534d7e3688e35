package com.syrino.android.features.course.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.callbacks.SwitchConsumer
import app.callbacks.SwitchingConsumer
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.features.course.data.LockedContent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.views.ButtonView

/** Shown in place of a space's content that the member has not unlocked. */
class LockedContentFragment : MBFragment() {
    val space get() = requireArguments().getSerializable("space") as FlexSpace

    // Its button opens the space's table of contents.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ButtonView(inflater.context).apply {
        val button = LegacyButtonComponent(LegacyButtonModel())
        text = getString(R.string.table_of_contents)
        setOnClickListener { SwitchingConsumer(1, SwitchConsumer(this@LockedContentFragment, button.model, 11)).accept(button) }
    }

    companion object {
        fun newInstance(space: FlexSpace) = LockedContentFragment().apply { arguments = bundleOf("space" to space) }
    }

    // The locked content, once loaded.
    lateinit var content: LockedContent
}
