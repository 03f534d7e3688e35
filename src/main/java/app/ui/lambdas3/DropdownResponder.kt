/*
 * Adapts a single-argument responder into a three-argument one for a dropdown. The responder first
 * maps the incoming item, then the case index decides whether the result is rendered as a text
 * item or as a component item.
 */
package app.ui.lambdas3

import android.view.ViewGroup

import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.callbacks.MNTriResponder
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.todo.base.BaseComponent

class DropdownResponder(val component: DropdownComponent, val responder: MNResponder, val caseIndex: Int) : MNTriResponder {
    override fun accept(item: Any?, parent: Any?, flag: Any?) : Any? {
        when (caseIndex) {
            0 -> {
                // The responder must return a String, parent must be a ViewGroup and flag a
                // Boolean. A null for any of these throws, because all the casts are non-nullable.
                return this.component.renderTextItem((this.responder.respond(item) as String), (parent as ViewGroup), (flag as Boolean))
            }
            else -> {
                // In this case flag is ignored. A responder result that is not a BaseComponent
                // throws ClassCastException.
                return this.component.renderComponentItem((this.responder.respond(item) as BaseComponent), (parent as ViewGroup))
            }

        }
    }
}
