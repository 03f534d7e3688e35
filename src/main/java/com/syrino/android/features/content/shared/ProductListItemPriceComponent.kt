/*
 * Inflates the price layout with a null parent and attachToRoot false, so rootView is free to be
 * added wherever the product row needs it; binding is fetched once, lazily, through
 * DeferredProvider.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentProductListItemPriceBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The price part of a product row. */
class ProductListItemPriceComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentProductListItemPriceBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 15)() as ComponentProductListItemPriceBinding }
}
