/*
 * Builds a horizontal RecyclerView whose adapter is made from this component, which holds the set
 * container's model.
 */
package com.syrino.android.features.feed.cards.prompt.profile

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.PromptCardAdapter
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A side-scrolling row of the set's prompt cards. */
class ProfilePromptSetContainerComponent(val model: ProfilePromptSetContainerModel) : BaseComponent() {
    /**
     * Set only by createView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var rootView: View

    fun createView(inflater: LayoutInflater) {
        rootView = RecyclerView(inflater.context).apply {
            // Scrolls sideways, not reversed, so the first card sits at the start edge.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PromptCardAdapter(this@ProfilePromptSetContainerComponent)
        }
    }
}
