/*
 * Inflates the product row layout detached from any parent, leaving placement to the caller;
 * binding is looked up through DeferredProvider only when first read, then kept.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentProductListItemBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A product as a list row. */
class ProductListItemComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentProductListItemBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 14)() as ComponentProductListItemBinding }
}
