/*
 * Builds a hashtag row view from its binding's inflated root when the component is constructed,
 * and routes taps on that row through a click dispatcher. The model is assigned after
 * construction.
 */
package com.syrino.android.features.hashtags.components

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentHashtagListItemBinding
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.callbacks.ClickDispatcher

class HashtagListItemComponent : BaseComponent() {
    override val rootView: View = ComponentHashtagListItemBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    /**
     * Resolved on first read. The cast throws ClassCastException if the dispatcher returns
     * anything other than this binding type.
     */
    val binding by lazy { ActionDispatcher(this, 11)() as ComponentHashtagListItemBinding }
    lateinit var model: HashtagListItemModel

    init {
        // A tap on the hashtag goes to ClickDispatcher kind 18.
        rootView.setOnClickListener(ClickDispatcher(this, 18))
    }
}
