/*
 * Wraps the comment reply layout's root; callers pass an inflated view, and bind casts it to
 * FrameLayout or throws ClassCastException.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_comment_reply.xml. */
class ComponentCommentReplyBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentCommentReplyBinding(view as FrameLayout)
    }
}
