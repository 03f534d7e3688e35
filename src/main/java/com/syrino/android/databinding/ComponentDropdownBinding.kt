/*
 * Inflates the dropdown layout and exposes its root plus container, header text and list children,
 * all resolved in bind before the wrapper exists.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.ui.views.CustomTextView

/**
 * The root and both containers are LinearLayouts, and the header is the app's CustomTextView.
 */
class ComponentDropdownBinding private constructor(
    val root: LinearLayout,
    val dropdownContainer: LinearLayout,
    val headerTextView: CustomTextView,
    val dropdownList: LinearLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentDropdownBinding {
            val root = inflater.inflate(R.layout.component_dropdown, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Casts root to LinearLayout first, which throws ClassCastException for other root types;
         * the three children are then looked up by id from that same root.
         */
        @JvmStatic
        fun bind(root: View) = ComponentDropdownBinding(
            root as LinearLayout,
            root.findViewById(R.id.dropdownContainer),
            root.findViewById(R.id.headerTextView),
            root.findViewById(R.id.dropdownList),
        )
    }
}
