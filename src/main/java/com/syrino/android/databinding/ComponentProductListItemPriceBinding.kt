/*
 * Inflates component_product_list_item_price or wraps an existing view as root. inflate finishes
 * by passing the inflated view to bind.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

/** View binding of layout/component_product_list_item_price.xml. */
class ComponentProductListItemPriceBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentProductListItemPriceBinding {
            val view = inflater.inflate(R.layout.component_product_list_item_price, parent, false)
            // The parent serves only for layout params during inflation. It is attached to here,
            // and a null parent with attachToParent true throws.
            if (attachToParent) parent!!.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ComponentProductListItemPriceBinding(view)
    }
}
