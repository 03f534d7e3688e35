package com.syrino.android.ui.components.headers

import android.view.View
import android.widget.TextView
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlinx.coroutines.MainScope

/** Shows [model]'s title. */
class TitleComponent(val model: TitleModel) : BaseComponent() {
    override val rootView: View = TextView(MBApplication.instance).apply { text = model.title }

    // The jobs of the header run while the app does.
    val lifecycleScope = MainScope()
}
