package com.syrino.android.ui.adapters

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.recycler.LoadingViewHolder

/** Feeds a list page by page: while hasMore(), the list shows getViewHolder()'s row and asks loadMore. */
interface InfiniteLoadingProvider<T> {
    fun getViewHolder(): LoadingViewHolder

    fun hasMore(): Boolean

    fun loadMore(onSuccess: MNConsumer<T>, onFailure: MNConsumer<CommandError>)

    fun onLoadSuccess(result: T)

    fun onLoadFailed(failure: CommandError)
}
