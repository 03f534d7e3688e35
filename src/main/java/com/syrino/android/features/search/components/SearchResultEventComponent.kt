package com.syrino.android.features.search.components

import android.content.Context
import android.view.View
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.BadgeView

/** A search result that is a event; its badge names the result's space. */
class SearchResultEventComponent(context: Context) : BaseComponent() {
    override val rootView: View = BadgeView(context)
}
