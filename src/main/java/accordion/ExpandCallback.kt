package accordion

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.AccordionHostComponent

/** Runs once an accordion's children are shown: the accordion is then open. */
class ExpandCallback(val component: AccordionHostComponent) : MNAction {
    override fun runThrows() {
        component.isExpanded = true
    }
}
