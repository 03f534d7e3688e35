package com.syrino.android.ui.components

import android.widget.TextView
import com.syrino.android.contexts.MBApplication
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.app.models.strings.MNString

/** A settings row built from its model; a tap runs the model's handler. */
class NavigationButtonComponent(val model: NavigationButtonModel) : BaseComponent() {
    override val rootView = TextView(MBApplication.instance).apply {
        text = model.title.get(context)
        setOnClickListener { model.clickAnalyticsEventModel?.logEvent(); model.onClickHandler() }
    }

    init {
        model.onVisibilityChanged = { rootView.visible(model.isVisible) }
        // The badge's title follows the row's title.
        model.onDirty = {
            rootView.maxLines = model.titleMaxLines
            rootView.text = listOfNotNull(model.title, model.badge?.title).joinToString("  ") { it.get(rootView.context) }
        }
    }

    companion object {
        // A row of the member's profile menu titled title; a tap runs onClick.
        @JvmStatic
        fun forProfile(title: String, icon: Int?, subtitle: String?, showDivider: Boolean, onClick: () -> Any?) =
            NavigationButtonComponent(NavigationButtonModel(MNString.fromString(title)) { onClick() })
    }
}
