/*
 * Shows the private responses settings screen with the setting turned on and checks its title
 * style and save flow. The title's layout is fetched through the GetTextLayoutResult semantics
 * action and its style compared with the theme's titleMedium in the theme text color. Save is the
 * one clickable node with a "Save" text under it; clicking it must set isSaving at once, go back
 * when done, clear isSaving and store the setting on the backend's /me record.
 */
package app.settings.actions

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.settings.fragments.SettingsPrivateResponsesFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.idle
import com.syrino.android.testing.text
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PrivateResponsesTitleSlotTest : AppTest() {
    @Test
    fun saveSendsTheSettingWhileSavingThenGoesBack() {
        app.startMainActivity()
        val fragment = SettingsPrivateResponsesFragment()
        // Set before show so the screen starts with true, the value the backend must end up
        // holding.
        fragment.viewModel.commentCanSeePrivateResponses.value = true
        fragment.show()
        idle()
        val root = ((fragment.view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val title = root.allNodes().first { it.text() == "Private responses" }
        val layouts = mutableListOf<TextLayoutResult>()
        // The action appends the title's layout result to the list, so layouts[0] holds it.
        title.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertEquals(MNTheme.typography.titleMedium.copy(color = MNTheme.typography.textColor), layouts[0].layoutInput.style)
        // Searching each clickable node's subtree finds the control even when the Save text sits
        // in a child node.
        val save = root.allNodes().single { node ->
            node.config.contains(SemanticsActions.OnClick) && node.allNodes().any { it.text() == "Save" }
        }
        save.config[SemanticsActions.OnClick].action!!.invoke()
        // Read right after the click and before any idle, so the flag is seen while the request is
        // pending.
        assertTrue(fragment.viewModel.isSaving)
        waitFor("the screen to go back") { !fragment.isAdded }
        assertEquals(false, fragment.viewModel.isSaving)
        // The stored record must hold true, matching the value set before the screen was shown.
        assertEquals(true, app.backend.get("/me")!!.asJsonObject["commentCanSeePrivateResponses"].asBoolean)
    }
}
