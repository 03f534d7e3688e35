package com.syrino.android.ui.components

import android.widget.TextView
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentNavigationButtonBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.app.models.strings.MNString

/** A settings row built from its model; a tap runs the model's handler. */
class NavigationButtonComponent(val model: NavigationButtonModel) : BaseComponent() {
    override val rootView = TextView(MBApplication.instance).apply {
        text = model.title.get(context)
        setOnClickListener { model.clickAnalyticsEventModel?.logEvent(); model.onClickHandler() }
    }
    val binding by lazy { ComponentBindingProvider(this, 15)() as ComponentNavigationButtonBinding }

    init {
        model.onVisibilityChanged = { binding.root.visible(model.isVisible) }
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
