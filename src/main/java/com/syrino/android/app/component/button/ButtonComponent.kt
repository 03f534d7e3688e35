/*
 * Builds an Android Button from a ButtonModel and links the two. Text, style and anchor are read
 * from the model once, when the view is made. A tap calls model.signalClick, and the model's
 * visibility changes come back through the onVisibilityChanged hook.
 */
package com.syrino.android.app.component.button

import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import app.ui.lambdas.ComponentAction
import com.syrino.android.extensions.visible
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A button built from its model; a tap signals the model's click. */
class ButtonComponent(val model: ButtonModel) : BaseComponent() {
    override val rootView = Button(MBApplication.instance).apply {
        // The model's MNString is resolved against the button's context; when no text is set, the
        // title is shown, which is empty for a model made with no arguments.
        text = model.text?.get(context) ?: model.title
        model.style?.applyTo(this)
        // The gravity here positions the button inside a LinearLayout parent; without an anchor it
        // is NO_GRAVITY.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .apply { gravity = model.anchor?.gravity ?: Gravity.NO_GRAVITY }
        setOnClickListener { model.signalClick() }
    }

    init {
        // This replaces any hook already on the model, so only the latest component built from the
        // model hears show() and gone().
        model.onVisibilityChanged = { rootView.visible(model.isVisible) }
    }

    /**
     * ComponentAction(this, 29) is the lazy initializer: it runs on the first read of binding, and
     * its result is kept for later reads.
     */
    val binding by lazy(ComponentAction(this, 29))
}
