/*
 * Inflates the comment pager layout with no parent, binds it lazily, and owns a fresh pager model.
 */
package com.syrino.android.features.detail.comments.components

import android.content.Context
import android.view.View
import app.ui.lambdas.ComponentAction
import com.syrino.android.R

/** Its view is layout/component_comment_pager.xml; [binding] binds that view. */
class CommentPagerComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_comment_pager, null)
    /**
     * Computed on first read, then reused.
     */
    val binding by lazy(ComponentAction(this, 26))

    /**
     * Typed as Any, so callers must cast it to reach isBusy or markIdle.
     */
    val model: Any = CommentPagerModel()
}
