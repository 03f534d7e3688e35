/*
 * Renders NavigationDrawerHeaderContent in two rows, one with a pending count of 3 and one with 0,
 * and reads every text node in order. The expected list has the label in both rows but the count
 * badge only in the first, so a count of zero draws no badge.
 */
package app.drawer.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.semantics.getOrNull
import com.syrino.android.features.drawer.pages.NavigationDrawerState
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import com.syrino.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigationDrawerHeaderContentTest : AppTest() {
    @Test
    fun labelAndABadgeOnlyForPendingActivity() {
        val root = app.setComposeContent {
            Column { for (count in listOf(3, 0)) Row { NavigationDrawerHeaderContent(NavigationDrawerState(count))(this) } }
        }
        val texts = root.allNodes().mapNotNull { it.text() }
        assertEquals(listOf("Switch networks", "3", "Switch networks"), texts)
    }
}
