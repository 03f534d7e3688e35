package com.syrino.android.ui.components.recycler

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import kotlinx.coroutines.CoroutineScope

/** Shows a pageable model's items as components, built by the binders registered on it. */
class ComponentAdapter private constructor(val scope: CoroutineScope, val model: SimpleIndexablePageableModel, val context: Context) {
    val binders = mutableListOf<Any>()

    fun registerComponentBinder(binder: Any) {
        binders.add(binder)
    }

    companion object {
        @JvmStatic
        fun create(scope: CoroutineScope, model: SimpleIndexablePageableModel, context: Context) = ComponentAdapter(scope, model, context)
    }

    // The listeners of the list showing this adapter: each hears the position of a row taken out.
    val removalListeners = mutableListOf<(Int) -> Unit>()

    fun notifyItemRemoved(position: Int) = removalListeners.forEach { it(position) }

    // The list's own adapter, told of rows reset or put in.
    var listAdapter: RecyclerView.Adapter<*>? = null

    fun notifyDataSetChanged() {
        listAdapter?.notifyDataSetChanged()
    }

    fun notifyItemRangeInserted(start: Int, count: Int) {
        listAdapter?.notifyItemRangeInserted(start, count)
    }

    // The last row that holds an item; loader rows come after it.
    val lastDataItemIndex get() = model.data.size - 1

    enum class PaginationDirection { BACKWARDS, FORWARD }
}
