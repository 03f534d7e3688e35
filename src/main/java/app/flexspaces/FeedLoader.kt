package app.flexspaces

import app.results.ResultConsumer
import com.syrino.android.data.json.ListData

/** Loads a space's feed page by page; [items] are the posts loaded so far. */
class FeedLoader(val spaceId: Long) {
    val items = mutableListOf<Any?>()

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleLoadedList(loader: FeedLoader, consumer: ResultConsumer<*>, data: ListData<*>) {
            loader.items.addAll(data.items)
            (consumer as ResultConsumer<Any?>).accept(data.items)
        }
    }
}
