/*
 * Wraps the comment layout root; bind's cast requires a FrameLayout and throws ClassCastException
 * for any other view.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_comment.xml. */
class ComponentCommentBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentCommentBinding(view as FrameLayout)
    }
}
