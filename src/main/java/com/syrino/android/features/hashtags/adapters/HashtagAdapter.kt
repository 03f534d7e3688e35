/*
 * Holds hashtag search results as plain rows of text: applySearchResults replaces the list and
 * records the query, onFetchFail empties it, and both redraw every row at once.
 */
package com.syrino.android.features.hashtags.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.app.network.CommandError
import androidx.recyclerview.widget.RecyclerView

/** The hashtag search's result rows, one a hashtag. */
class HashtagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var query = ""
    /**
     * Each row shows its item's toString(); a null item shows "null".
     */
    val results = ArrayList<Any?>()

    override fun getItemCount() = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = results[position].toString()
    }

    // The query failed: no rows are shown.
    @SuppressLint("NotifyDataSetChanged")
    fun onFetchFail(error: CommandError) {
        results.clear()
        notifyDataSetChanged()
    }

    companion object {
        // The rows become the results of query.
        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun applySearchResults(query: String, adapter: HashtagAdapter, results: List<*>) {
            adapter.query = query
            // Cleared before adding, so the rows hold only this query's results, in the order
            // given.
            adapter.results.clear()
            adapter.results.addAll(results)
            // Redraws every row, since the whole list may have changed.
            adapter.notifyDataSetChanged()
        }
    }
}
