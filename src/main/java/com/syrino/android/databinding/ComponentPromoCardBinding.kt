/*
 * Binds a promo card's root together with its left button, which is found by id among the root and
 * its descendants.
 */
package com.syrino.android.databinding

import android.view.View
import com.syrino.android.R
import com.syrino.android.ui.views.ButtonView

/** View binding of layout/component_promo_card.xml. */
class ComponentPromoCardBinding private constructor(val root: View, val leftButton: ButtonView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentPromoCardBinding(view, view.findViewById(R.id.left_button))
    }
}
