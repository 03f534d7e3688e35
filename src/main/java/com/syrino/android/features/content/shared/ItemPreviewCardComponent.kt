package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.promo.ContentLambda
import com.syrino.android.databinding.ComponentItemPreviewCardBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.binding.DeferredProvider

/** A card previewing an item; a tap runs the model's click handler. */
class ItemPreviewCardComponent(context: Context, val model: ItemPreviewCardModel) : BaseComponent() {
    override val rootView: View = ComponentItemPreviewCardBinding.inflate(LayoutInflater.from(context), null, false).root

    init {
        attachViewClickListener(rootView)
        ContentLambda(model, this, 1)(binding().contentTextview)
    }

    fun binding() = DeferredProvider(this, 10)() as ComponentItemPreviewCardBinding

    fun attachViewClickListener(view: View) {
        view.setOnClickListener { model.onClickHandler?.run() }
    }

    // The previewed item is done: the card shows it checked.
    var isChecked = false
        private set

    fun checkItem() {
        isChecked = true
    }
}
