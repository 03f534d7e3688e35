/*
 * Builds a StackedAvatarView on the application context and fills it from the model's avatars and
 * size once, at construction; within this class setAvatars runs nowhere else.
 */
package com.syrino.android.features.content.shared

import android.widget.LinearLayout
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.StackedAvatarView
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentStackedAvatarBinding

/** A row of avatars built from its model. */
class StackedAvatarComponent(val model: StackedAvatarModel) : BaseComponent() {
    override val rootView = StackedAvatarView(MBApplication.instance).apply { setAvatars(model.avatars, model.size) }

    fun setHorizontalAlignment(gravity: Int) = apply {
        // Replaces any earlier layout params, so width and height reset to wrap content; the
        // gravity is LinearLayout's layout gravity, which aligns the view within a LinearLayout
        // parent.
        rootView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).also { it.gravity = gravity }
    }

    val binding by lazy { DeferredProvider(this, 16)() as ComponentStackedAvatarBinding }
}
