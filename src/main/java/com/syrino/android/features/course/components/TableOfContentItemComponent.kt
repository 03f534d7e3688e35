/*
 * Inflates the table-of-contents row from the application context with no parent, routes taps on
 * the whole row to ClickDispatcher, and owns one TableOfContentItemModel for its lifetime.
 */
package com.syrino.android.features.course.components

import android.view.LayoutInflater
import app.callbacks.DispatchCallback
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.callbacks.ClickDispatcher

class TableOfContentItemComponent : BaseComponent() {
    override val rootView = LayoutInflater.from(MBApplication.instance).inflate(R.layout.component_table_of_content_item, null)!!
    val binding by lazy(DispatchCallback(this, 0))
    val itemModel = TableOfContentItemModel()

    init {
        // A tap on the expand arrow goes to ClickDispatcher kind 0.
        rootView.setOnClickListener(ClickDispatcher(this, 0))
    }

    /**
     * Returns the same itemModel each time, so values TableOfContentsDriver.bindItem writes
     * through it stay on this row.
     */
    val model get() = itemModel
}
