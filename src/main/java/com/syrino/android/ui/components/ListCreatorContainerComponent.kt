package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel
import app.dispatch5.CallbackDispatcher
import android.view.View
import android.widget.LinearLayout
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A list the member builds item by item. */
class ListCreatorContainerComponent<M> : BaseComponent() {
    override val rootView: View by lazy { LinearLayout(MBApplication.instance) }
    val items = mutableListOf<M>()

    fun iterateOnItems(consumer: MNConsumer<M>) = items.forEach(consumer::accept)

    // Its limits; the rows shown, the add button's last; whether the rows take no edits.
    var model: BaseComponentModel = ListCreatorContainerModel()
    val components = mutableListOf<BaseComponent>()
    var areRowsLocked = true
        private set

    fun itemCount() = items.size

    fun size() = components.size

    fun setLocked(locked: Boolean) {
        areRowsLocked = locked
    }

    val onAddClicked = CallbackDispatcher(this, 4)
}
