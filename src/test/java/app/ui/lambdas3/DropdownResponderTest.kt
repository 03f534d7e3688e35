/*
 * Drives DropdownComponent through both row modes. With plain entries, the responder's string
 * becomes each row's TextView text. With componentItems set, the root view of the component the
 * responder returns is added as the row itself.
 */
package app.ui.lambdas3

import android.view.View
import android.widget.TextView
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.testing.AppTest
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class DropdownResponderTest : AppTest() {
    @Test
    fun rowsAreTheEntriesTextsOrComponents() {
        val activity = app.startMainActivity()
        val texts = DropdownComponent(activity, DropdownModel("h", listOf(1, 2), MNResponder { "Item $it" }))
        assertEquals("h", texts.binding.headerTextView.text.toString())
        // The list rows are read only after openDropdown, which fills dropdownList.
        texts.openDropdown()
        val list = texts.binding.dropdownList
        assertEquals(listOf("Item 1", "Item 2"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        val row = object : BaseComponent() { override val rootView: View = TextView(activity) }
        val components = DropdownComponent(activity, DropdownModel("h", listOf(1), MNResponder { row }, componentItems = true))
        components.openDropdown()
        // assertSame proves that the row is the component's own root view, not a copy or a
        // wrapper.
        assertSame(row.rootView, components.binding.dropdownList.getChildAt(0))
    }
}
