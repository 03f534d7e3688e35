package com.syrino.android.features.live.components

import android.view.View
import app.deferred.DispatchedAction
import app.lambda.adapters.DispatchingConsumer
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.models.spaces.api.Network

/** The gallery of the network's live rooms that are on now, one item a room. */
class GlobalLiveGalleryComponent {
    lateinit var rootView: View
    val binding by lazy(DispatchedAction(this, 17))

    val componentAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = Network.current().onlineLiveSpaces.count

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        // A row names its room.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = Network.current().onlineLiveSpaces.items[position].name
        }
    }

    val model = GlobalLiveGalleryModel()
    // Takes whether the gallery is now collapsed.
    val onCollapseToggled = DispatchingConsumer(this, 9)
    // The view that holds the gallery in its screen.
    lateinit var containerView: View
    val viewContext get() = containerView.context
}
