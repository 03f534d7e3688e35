/*
 * Builds a vertical screen of three buttons above a list, then fetches the welcome checklist and
 * fills the screen from it. The adapter's component list is shared: the recycler's model reads it,
 * and the loaded callback adds a card to it for each item post and each space, then notifies it.
 * Suggestions take another path: they are added as plain views to the root layout below the list,
 * not to the adapter. The fetch starts in onViewCreated, after onCreateView has rendered the
 * recycler, because the loaded callback adds to that view and refreshes the adapter the recycler
 * already shows.
 */
package com.syrino.android.features.welcomechecklist.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.consumers.SwitchCallbackConsumer
import app.deeplink.ActionConsumer
import app.actions3.CallbackAction
import app.actions5.ActionDispatcher
import app.dispatch5.CallbackDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.ItemPreviewCardModel
import com.syrino.android.features.content.shared.MiniEventCardComponent
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklist
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklistItem
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItem
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The new member's welcome checklist. */
class WelcomeChecklistFragment : MBFragment() {
    // The checklist's items, one row each.
    val adapter = LegacyComponentAdapter(mutableListOf<BaseComponent>())

    /**
     * Inside apply, a bare adapter would name the RecyclerModel's own property, so the label
     * points it at the fragment's adapter, and both then share one component list.
     */
    val recycler = RecyclerComponent(RecyclerModel().apply { adapter = this@WelcomeChecklistFragment.adapter })

    // Its Close button, its step to one's own profile, Refresh, and the items.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(Button(context).apply { setText(R.string.close); setOnClickListener { CallbackAction(1).run() } })
        addView(Button(context).apply { setText(R.string.profile); setOnClickListener { ActionDispatcher(2).run() } })
        addView(Button(context).apply { setText(R.string.refresh); setOnClickListener { ActionConsumer(recycler, this@WelcomeChecklistFragment, 12).accept(null) } })
        // Set on the model before render is called; a RecyclerView without a layout manager lays
        // out no rows.
        recycler.model.layoutManager = LinearLayoutManager(context)
        addView(recycler.render(context))
    }

    // The checklist loads (failing, the error shows and the screen closes); each item's post shows as a card, which a tap checks and opens.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loaded value is cast to WelcomeChecklist, so any other type throws; a null data or a
        // null list skips that section through the safe calls.
        val onLoaded = MNConsumer<Any?> {
            (it as WelcomeChecklist).data?.items?.forEach { post ->
                adapter.components += MiniEventCardComponent(view.context).apply {
                    (rootView as ViewGroup).addView(TextView(view.context).apply { text = post.type })
                    // Inside apply, this is the card component, so the tap hands the card itself,
                    // with the post wrapped as a checklist item, to the consumer.
                    rootView.setOnClickListener { ActionConsumer(this, WelcomeChecklistItem(PostCard.create(post)), 13).accept(null) }
                }
            }
            // Each suggestion shows its link, which a tap checks and follows.
            it.data?.suggestions?.forEach { suggestion ->
                (view as ViewGroup).addView(SuggestionChecklistComponent().apply {
                    (rootView as ViewGroup).addView(TextView(view.context).apply { text = suggestion.actionUrl })
                    // These rows go after the recycler in the root layout, so they sit outside the
                    // list and notifyDataSetChanged does not touch them.
                    rootView.setOnClickListener { com.syrino.android.features.chat.fragments.SwitchCallbackConsumer(this, SuggestionChecklistModel(suggestion), 28).accept(null) }
                }.rootView)
            }
            // Each space to visit shows as a card, which a tap checks and opens.
            it.data?.spaces?.forEach { space ->
                adapter.components += ItemPreviewCardComponent(view.context, ItemPreviewCardModel(contentText = space.name)).apply {
                    // Each tap builds a fresh checklist model, tagged with only the space's id,
                    // and hands it with the card to the dispatcher.
                    rootView.setOnClickListener { CallbackDispatcher(this, 14).accept(ChecklistItemModel(ChecklistItem()).apply { dataTag = FlexSpace(space.id) }) }
                }
            }
            // The components list was changed in place, which the RecyclerView cannot see; without
            // this call the new cards would not appear.
            adapter.notifyDataSetChanged()
        }
        NetworkPresenter.getWelcomeChecklist(ActionConsumer(Network.current().welcomeChecklist, onLoaded, 3), SwitchCallbackConsumer(26))
    }
}
