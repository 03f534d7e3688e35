/*
 * Composes a CustomFieldItem for a "Company" field and clicks its edit button through the
 * semantics tree. The button is found by its content description, its OnClick action invoked
 * directly, and the test checks that the callback received the very same CustomField instance.
 */
package app.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.settings.screens.CustomFieldItem
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.idle
import com.syrino.android.testing.setComposeContent
import org.junit.Assert.assertSame
import org.junit.Test

/** CustomFieldActionButton, as the custom field row shows it, with the FieldClickAction it remembers. */
class CustomFieldActionButtonTest : AppTest() {
    @Test
    fun theFieldsButtonHandsTheFieldToTheCallback() {
        val field = CustomField("Company")
        var clicked: Any? = null
        val root = app.setComposeContent { CustomFieldItem(field) { clicked = it } }
        // single demands exactly one node with this description, so a second edit button would
        // fail the lookup.
        val button = root.allNodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Edit Company") }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // idle flushes work the click posted before the captured value is read.
        idle()
        // assertSame checks identity, so a copy of the field would fail.
        assertSame(field, clicked)
    }
}
