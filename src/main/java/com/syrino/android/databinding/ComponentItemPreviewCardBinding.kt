/*
 * Gives typed access to a preview card's LinearLayout root and its content text view. inflate
 * builds the layout and then hands it to bind, which casts the root and finds the child by id.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.ui.views.CustomTextView

/** View binding of layout/component_item_preview_card.xml. */
class ComponentItemPreviewCardBinding private constructor(val root: LinearLayout, val contentTextview: CustomTextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentItemPreviewCardBinding {
            val view = inflater.inflate(R.layout.component_item_preview_card, parent, false)
            // A true attachToParent with a null parent throws at the !! here.
            if (attachToParent) parent!!.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ComponentItemPreviewCardBinding(view as LinearLayout, view.findViewById(R.id.content_textview))
    }
}
