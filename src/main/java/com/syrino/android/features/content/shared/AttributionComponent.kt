/*
 * Inflates the attribution layout with no parent and without attaching it, so rootView sits
 * outside any hierarchy until a caller adds it; binding is resolved once, on first read.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentAttributionBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Who wrote a piece of content. */
class AttributionComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentAttributionBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 9)() as ComponentAttributionBinding }
}
