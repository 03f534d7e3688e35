package com.syrino.android.ui.components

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
}
