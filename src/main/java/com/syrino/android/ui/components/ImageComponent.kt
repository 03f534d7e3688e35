/*
 * Inflates the image layout and ties its visibility to the model. Visibility is set from isVisible
 * at construction. The model's onVisibilityChanged is replaced, so each later show() sets it
 * again. A click runs ViewClickAction with this component and 16.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentImageBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.actions4.ViewClickAction
import com.syrino.android.app.callbacks.MNConsumer

/** An image shown while its model is visible. */
class ImageComponent(val model: ImageModel) : BaseComponent() {
    override val rootView: View = ComponentImageBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 11)() as ComponentImageBinding }

    init {
        rootView.visible(model.isVisible)
        // This overwrites any callback already on the model, so a model shared by two components
        // updates only the one built last.
        model.onVisibilityChanged = { rootView.visible(model.isVisible) }
    }

    var clickHandler: MNConsumer<ImageComponent>? = null

    init {
        rootView.setOnClickListener { ViewClickAction(this, 16).run() }
    }
}
