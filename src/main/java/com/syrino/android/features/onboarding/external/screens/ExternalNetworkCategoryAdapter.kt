/*
 * Lists categories under one header row, every row a plain TextView. Positions are shifted by one,
 * so row 0 is the header and row n shows categories[n-1].
 */
package com.syrino.android.features.onboarding.external.screens

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.SelectableCategory

/** A header row, then a row a category; a tap on a category goes to onSelect. recycler is not read. */
class ExternalNetworkCategoryAdapter(val categories: List<SelectableCategory>, val header: String, val onSelect: MNConsumer<SelectableCategory>,
                                     recycler: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The extra position is the header, so an empty list still shows one row.
     */
    override fun getItemCount() = categories.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        // The header returns early, so it gets neither a category name nor a click listener from
        // this bind.
        if (position == 0) return row.setText(header)
        // Position 3, for example, binds categories[2].
        val category = categories[position - 1]
        row.text = category.data.name
        // The tapped category is captured here, so the listener hands onSelect the category this
        // row was bound to.
        row.setOnClickListener { onSelect.accept(category) }
    }
}
