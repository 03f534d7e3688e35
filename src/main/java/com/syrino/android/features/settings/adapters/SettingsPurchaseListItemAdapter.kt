package com.syrino.android.features.settings.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.handlers.ActionDispatcher
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.ui.adapters.InfiniteLoadingProvider
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.NavigationButtonModel

/**
 * The rows of a settings purchase list. While the provider has more, a last loading row asks it for
 * the next page when it is shown.
 */
class SettingsPurchaseListItemAdapter(private val provider: InfiniteLoadingProvider<ArrayList<SettingsPurchase>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<SettingsPurchase>()
    private var loading = false

    override fun getItemCount() = items.size + if (provider.hasMore()) 1 else 0

    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) provider.getViewHolder() else object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) {
            val purchase = items[position]
            (holder.itemView as TextView).text = purchase.title
            // A tap on a row opens its plan's info.
            val row = BodyAdapter.BodyViewHolder(NavigationButtonComponent(NavigationButtonModel(MNString.fromString(purchase.title)) {}))
            holder.itemView.setOnClickListener { ActionDispatcher(row, purchase, 11).accept(null) }
        } else if (!loading) {
            loading = true
            provider.loadMore(MNConsumer { loading = false; provider.onLoadSuccess(it) }, MNConsumer { loading = false; provider.onLoadFailed(it) })
        }
    }

    // A purchase's rows: each a navigation button.
    class BodyAdapter {
        class BodyViewHolder(val component: NavigationButtonComponent)
    }
}
