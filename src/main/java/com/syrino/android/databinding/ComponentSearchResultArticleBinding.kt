/*
 * Holds the given view as a FrameLayout root. The cast in bind throws for any other view type.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_search_result_article.xml. */
class ComponentSearchResultArticleBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentSearchResultArticleBinding(view as FrameLayout)
    }
}
