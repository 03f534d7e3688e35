/*
 * Wraps profile_prompt_view_small_complete: bind casts the root to LinearLayout, finds the text
 * view and the next-prompt view by id, and wraps small_builder_complete_image_view in a
 * LoadingButtonLayoutBinding, so that view must be a FrameLayout.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.ui.views.CustomTextView

/** View binding of layout/profile_prompt_view_small_complete.xml. */
class ProfilePromptViewSmallCompleteBinding private constructor(
    val root: LinearLayout,
    val smallBuilderCompleteTextView: CustomTextView,
    val smallBuilderNextPrompt: View,
    val smallBuilderCompleteImageView: LoadingButtonLayoutBinding,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfilePromptViewSmallCompleteBinding {
            val view = inflater.inflate(R.layout.profile_prompt_view_small_complete, parent, false)
            // Throws if attaching is asked for with a null parent.
            if (attachToParent) parent!!.addView(view)
            return bind(view)
        }

        /**
         * The root cast happens first, so a wrong root type throws before any child lookup.
         */
        @JvmStatic
        fun bind(view: View) = ProfilePromptViewSmallCompleteBinding(
            view as LinearLayout,
            view.findViewById(R.id.small_builder_complete_text_view),
            view.findViewById(R.id.small_builder_next_prompt),
            LoadingButtonLayoutBinding.bind(view.findViewById(R.id.small_builder_complete_image_view)),
        )
    }
}
