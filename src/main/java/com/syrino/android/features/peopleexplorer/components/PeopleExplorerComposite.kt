package com.syrino.android.features.peopleexplorer.components

import android.widget.LinearLayout
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The people explorer's body; its badges are built by ComponentBindingProvider kind 28. */
class PeopleExplorerComposite : BaseComponent() {
    override val rootView = LinearLayout(MBApplication.instance)
}
