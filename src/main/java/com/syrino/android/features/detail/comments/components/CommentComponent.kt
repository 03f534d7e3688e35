/*
 * Inflates the comment layout with no parent, binds it lazily, and holds a model that must be set
 * before it is read.
 */
package com.syrino.android.features.detail.comments.components

import android.content.Context
import android.view.View
import app.ui.lambdas.ComponentAction
import com.syrino.android.R

/** Its view is layout/component_comment.xml; [binding] binds that view. */
class CommentComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_comment, null)
    /**
     * Computed on first read, then kept.
     */
    val binding by lazy(ComponentAction(this, 25))

    /**
     * Reading this before it is assigned throws.
     */
    lateinit var model: CommentModel
}
