/*
 * Shows each contact as one plain TextView row, read from the current source at bind time.
 */
package com.syrino.android.features.invite.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.invite.adapters.models.Contacts

/** Lists contacts to invite, a row each: name and phone. */
class InviteContactsListAdapter(var source: Contacts) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only swaps the list; the adapter's size and rows follow source on their next read.
     */
    fun updateSource(contacts: Contacts) {
        source = contacts
    }

    override fun getItemCount() = source.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    /**
     * Row text is the contact's name and phone joined by one space.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = source.items[position].let { "${it.name} ${it.phone}" }
    }
}
