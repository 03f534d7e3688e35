/*
 * An action over a dropdown component that takes one argument. Case 0 scrolls the given view into
 * sight, moves focus to the dropdown container and opens the dropdown. Any other case writes the
 * model's header text into the given text view.
 */
package app.ui.lambdas3

import android.graphics.Rect
import android.view.View

import com.syrino.android.app.managers.AppUtil
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.views.CustomTextView

class DropdownViewAction(val component: DropdownComponent, val caseIndex: Int) : (Any?) -> Unit {
    override operator fun invoke(target: Any?) {
        when (caseIndex) {
            0 -> {
                val view = target as View
                // Bring the dropdown into view before opening it
                val rect = Rect()
                view.getDrawingRect(rect)
                // requestRectangleOnScreen asks the view's ancestors to scroll so that the view's
                // own drawing rectangle becomes visible.
                view.requestRectangleOnScreen(rect)
                AppUtil.clearCurrentFocus()
                this.component.binding.dropdownContainer.requestFocus()
                this.component.openDropdown()
                return Unit
            }
            else -> {
                (target as CustomTextView).setText(this.component.model.headerText)
                return Unit
            }

        }
    }
}
