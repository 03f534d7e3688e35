package com.syrino.android.ui.components.recycler

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNAction
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import kotlinx.coroutines.CoroutineScope

/** Shows a pageable model's items as components, built by the binders registered on it. */
class ComponentAdapter private constructor(val scope: CoroutineScope, val model: SimpleIndexablePageableModel<*>, val context: Context) {
    val binders = mutableListOf<Any>()

    fun registerComponentBinder(binder: Any) {
        binders.add(binder)
    }

    companion object {
        @JvmStatic
        fun create(scope: CoroutineScope, model: SimpleIndexablePageableModel<*>, context: Context) = ComponentAdapter(scope, model, context)
    }

    // Loads the items anew; onDone or onFailure hears the end. Without a loader there is nothing to load.
    var loader: ((MNAction, MNConsumer<CommandError>) -> Unit)? = null
    var changes = 0

    fun forceRefresh(onDone: MNAction, onFailure: MNConsumer<CommandError>) = loader?.invoke(onDone, onFailure) ?: onDone.run()

    fun notifyDataSetChanged() {
        changes++
        listAdapter?.notifyDataSetChanged()
    }

    // The listeners of the list showing this adapter: each hears the position of a row taken out.
    val removalListeners = mutableListOf<(Int) -> Unit>()

    fun notifyItemRemoved(position: Int) = removalListeners.forEach { it(position) }

    // The list's own adapter, told of rows reset or put in.
    var listAdapter: RecyclerView.Adapter<*>? = null

    fun notifyItemRangeInserted(start: Int, count: Int) {
        listAdapter?.notifyItemRangeInserted(start, count)
    }

    // The last row that holds an item; loader rows come after it.
    val lastDataItemIndex get() = model.data.size - 1

    // The first row that holds an item: the items start the list.
    val firstDataItemIndex get() = 0

    enum class PaginationDirection { BACKWARDS, FORWARD }
}
