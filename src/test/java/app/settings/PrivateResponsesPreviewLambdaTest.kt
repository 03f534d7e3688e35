/*
 * Runs the private preview composable of the private responses screen by reflection and checks
 * what it shows. The method is looked up with Composer and Int parameters, made accessible and
 * invoked with the current composer; the texts of its nodes must list two fields, each followed by
 * its edit button.
 */
package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import org.junit.Assert.assertEquals
import org.junit.Test

class PrivateResponsesPreviewLambdaTest : AppTest() {
    @Test
    fun thePreviewShowsThePreviewFieldsWithTheirEditButtons() {
        // The preview tooling calls the private preview through its file class.
        val preview = Class.forName("com.syrino.android.features.settings.screens.PrivateResponsesScreenKt")
            .getDeclaredMethod("PrivateResponsesScreenPreview", Composer::class.java, Int::class.java).apply { isAccessible = true }
        val nodes = app.setComposeContent { preview.invoke(null, currentComposer, 0) }.allNodes()
        // Each node gives its text or, if it has none, its content description, joined into one
        // string; nodes with neither are dropped.
        val shown = nodes.mapNotNull { (it.config.getOrNull(SemanticsProperties.Text) ?: it.config.getOrNull(SemanticsProperties.ContentDescription))?.joinToString() }
        // Order follows the semantics traversal, so each field label comes before its "Edit"
        // button.
        assertEquals(listOf("Company", "Edit Company", "Job title", "Edit Job title"), shown)
    }
}
