/*
 * Checks PrivateResponsesBackButton inside FullScreenContainerDialog. With two screens stacked,
 * the top one's button reads "Back" and pops the dialog's stack; the remaining screen's button
 * then reads "Close" and dismisses the dialog. Screen hosts only the button in a ComposeView, and
 * its click helper finds and clicks it through semantics.
 */
package app.settings.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.idle
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class PrivateResponsesBackButtonTest : AppTest() {
    // A screen in the full-screen dialog whose top bar holds the button.
    class Screen : Fragment() {
        /**
         * The ComposeView becomes the fragment's view; once attached, its first child is the
         * Compose root that click reads.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            ComposeView(inflater.context).apply { setContent { Row { PrivateResponsesBackButton() } } }

        // Clicks the button; returns its content description.
        fun click(): String {
            val root = ((view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            // The button is the only node carrying a content description, which single relies on.
            val button = root.allNodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
            button.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            // The description comes from the node found before the click, so it reports what the
            // button said when tapped.
            return button.config[SemanticsProperties.ContentDescription].single()
        }
    }

    @Test
    fun backArrowGoesDownTheDialogsStackThenTheCloseXClosesIt() {
        app.startMainActivity()
        val first = Screen()
        val second = Screen()
        FullScreenContainerDialog.show(first)
        idle()
        // Shown second, so it sits above first in the dialog's stack.
        FullScreenContainerDialog.show(second)
        idle()
        assertEquals("Back", second.click())
        // After Back the dialog has no stack left, leaving first as the only screen.
        assertFalse(FullScreenContainerDialog.hasBackstack())
        assertEquals("Close", first.click())
        // Close dismisses the whole dialog instead of popping a screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
