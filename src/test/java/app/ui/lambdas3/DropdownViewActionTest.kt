/*
 * Checks that a click on the dropdown container pulls focus away from another field and opens the
 * list with one row per entry.
 */
package app.ui.lambdas3

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.DropdownModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DropdownViewActionTest : AppTest() {
    /**
     * Each call starts a fresh main activity and builds a two-entry dropdown whose responder
     * returns the entry unchanged.
     */
    private fun dropdown() = DropdownComponent(app.startMainActivity(), DropdownModel("Pick one", listOf("a", "b"), MNResponder { it }))

    @Test
    fun clickTakesTheFocusAndOpensTheList() {
        val dropdown = dropdown()
        val other = EditText(MainActivityOf(dropdown))
        // The dropdown and a focusable EditText are attached to the window together, so the focus
        // move from one to the other can be observed.
        MainActivityOf(dropdown).setContentView(LinearLayout(other.context).apply { addView(other); addView(dropdown.rootView) })
        // The EditText holds focus first, so the container's isFocused afterwards shows that the
        // click took focus.
        other.requestFocus()
        dropdown.binding.dropdownContainer.performClick()
        // idle flushes the main looper so the work triggered by the click has run before the
        // assertions.
        idle()
        assertTrue(dropdown.binding.dropdownContainer.isFocused)
        assertEquals(View.VISIBLE, dropdown.binding.dropdownList.visibility)
        assertEquals(2, dropdown.binding.dropdownList.childCount)
    }

    /**
     * Gets the activity from the dropdown's root view context, and the cast throws if that context
     * is not an Activity.
     */
    private fun MainActivityOf(d: DropdownComponent) = d.rootView.context as android.app.Activity
}
