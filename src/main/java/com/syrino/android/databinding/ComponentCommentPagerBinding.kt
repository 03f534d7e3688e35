/*
 * Holds the comment pager root view, which bind casts to FrameLayout, throwing ClassCastException
 * if it is not one.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_comment_pager.xml. */
class ComponentCommentPagerBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentCommentPagerBinding(view as FrameLayout)
    }
}
