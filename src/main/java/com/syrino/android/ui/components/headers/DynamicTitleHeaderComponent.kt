/*
 * A title header inflated from its layout, with chainable setters for a corner style and the
 * root's background; the second constructor attaches a model.
 */
package com.syrino.android.ui.components.headers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentDynamicTitleHeaderBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import android.graphics.Color
import com.syrino.android.contexts.MBApplication

/** A header whose title changes with the content. */
class DynamicTitleHeaderComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentDynamicTitleHeaderBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 8)() as ComponentDynamicTitleHeaderBinding }

    /**
     * Null unless the model constructor was used; only this class can set it.
     */
    var model: DynamicTitleHeaderModel? = null
        private set
    var cornerStyle = 0
        private set

    /**
     * Runs the primary constructor first, so the view is inflated before the model is stored.
     */
    constructor(model: DynamicTitleHeaderModel) : this(MBApplication.instance) {
        this.model = model
    }

    fun setCornerStyle(style: Int) = apply { cornerStyle = style }

    /**
     * Unlike the corner style, which is only stored, this paints the root view at once.
     */
    fun setBackgroundStyle(style: BackgroundStyle) = apply { rootView.setBackgroundColor(style.color) }

    enum class BackgroundStyle(val color: Int) { WHITE(Color.WHITE) }
}
