package com.syrino.android.features.about.screens

import app.actions.DispatchAction
import app.callbacks.DispatchCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

/** The About screen of a space (argument "space"). */
class AboutFlexSpaceFragment : MBFragment() {
    val space get() = requireArguments().getSerializable("space") as FlexSpace

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = DispatchAction(this, 2).run()

    // Adds room below the last section so it can scroll clear of the bottom bar.
    val aboutSpace by lazy(DispatchCallback(this, 10))

    fun addBottomSpacer() {
        (requireView() as LinearLayout).addView(Space(requireContext()), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.about_bottom_spacer)))
    }

    companion object {
        @JvmStatic
        fun create(space: FlexSpace) = AboutFlexSpaceFragment().apply { arguments = bundleOf("space" to space) }
    }
}
