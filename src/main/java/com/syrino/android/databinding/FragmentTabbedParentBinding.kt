/*
 * Inflates or wraps fragment_tabbed_parent and holds its badge and its no-swipe pager, both found
 * by id; inflate takes layout params from the parent and adds the view only when asked.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.ui.views.NoSwipeViewPager

class FragmentTabbedParentBinding private constructor(val root: View) {
    /**
     * Both lookups run once, when bind constructs the binding, so later reads reuse the views
     * found then.
     */
    val basicFilterBadge: BadgeView = root.findViewById(R.id.basic_filter_badge)
    val noSwipeTabPager: NoSwipeViewPager = root.findViewById(R.id.no_swipe_tab_pager)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTabbedParentBinding {
            val root = inflater.inflate(R.layout.fragment_tabbed_parent, parent, false)
            // Attaching with a null parent throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = FragmentTabbedParentBinding(root)
    }
}
