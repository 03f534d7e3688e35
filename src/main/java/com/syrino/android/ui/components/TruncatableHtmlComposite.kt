package com.syrino.android.ui.components

import android.widget.LinearLayout
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.contexts.MBApplication
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.actions4.ViewClickAction

/** Html content above a "more" image and button, which show only once the content is cut. */
class TruncatableHtmlComposite(
    val model: TruncatableHtmlModel,
    val contentComponent: BaseComponent,
    val imageComponent: ImageComponent,
    val buttonComponent: ButtonComponent,
) : BaseComponent() {
    override val rootView = LinearLayout(MBApplication.instance).apply {
        orientation = LinearLayout.VERTICAL
        addView(contentComponent.rootView)
        addView(imageComponent.rootView)
        addView(buttonComponent.rootView)
        buttonComponent.rootView.visible(false)
    }

    // The content is measured and cut once it is in place.
    init {
        ViewClickAction(this, 18).run()
    }

    fun resolveDimen(res: Int) = rootView.resources.getDimensionPixelSize(res)
}
