/*
 * Wraps profile_prompt_view_large_complete: bind casts the root to LinearLayout and then looks up
 * each child by id, wrapping two of them in bindings of their own. The builder_complete_image_view
 * view goes through LoadingButtonLayoutBinding.bind, so it must be a FrameLayout, and
 * suggested_members goes to ComponentAvatarBarBinding.bind. inflate builds the tree with the
 * parent's layout params and adds it only when asked.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.ui.views.ButtonView
import com.syrino.android.ui.views.CustomTextView

/** View binding of layout/profile_prompt_view_large_complete.xml. */
class ProfilePromptViewLargeCompleteBinding private constructor(
    val root: LinearLayout,
    val builderCompletePrimaryTextView: CustomTextView,
    val builderCompleteSecondaryTextView: CustomTextView,
    val builderCompleteImageView: LoadingButtonLayoutBinding,
    val suggestedMembers: ComponentAvatarBarBinding,
    val primaryButton: ButtonView,
    val secondaryButton: CustomTextView,
    val nextButton: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfilePromptViewLargeCompleteBinding {
            val view = inflater.inflate(R.layout.profile_prompt_view_large_complete, parent, false)
            // Attaching with a null parent throws.
            if (attachToParent) parent!!.addView(view)
            return bind(view)
        }

        /**
         * Arguments run left to right, so the root cast fails before any lookup; each findViewById
         * searches the whole tree under the root and returns the first match.
         */
        @JvmStatic
        fun bind(view: View) = ProfilePromptViewLargeCompleteBinding(
            view as LinearLayout,
            view.findViewById(R.id.builder_complete_primary_text_view),
            view.findViewById(R.id.builder_complete_secondary_text_view),
            LoadingButtonLayoutBinding.bind(view.findViewById(R.id.builder_complete_image_view)),
            ComponentAvatarBarBinding.bind(view.findViewById(R.id.suggested_members)),
            view.findViewById(R.id.primary_button),
            view.findViewById(R.id.secondary_button),
            view.findViewById(R.id.next_button),
        )
    }
}
