package com.syrino.android.app.component.searchbar

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentSearchBarBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.app.callbacks.MNAction

/** A search bar; its state is in [model]. */
class SearchBarComponent : BaseComponent() {
    val model = SearchBarModel()
    override val rootView: View = ComponentSearchBarBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 22)() as ComponentSearchBarBinding }

    // What the bar does when its search is run; skipNextAction lets one run pass without it.
    var action: MNAction? = null
    var skipNextAction = false

    fun performAction() {
        action?.run()
    }
}
