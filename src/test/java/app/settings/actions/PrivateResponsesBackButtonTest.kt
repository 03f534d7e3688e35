package app.settings.actions

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.idle
import com.syrino.android.testing.setComposeContent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivateResponsesBackButtonTest {
    @get:Rule val app = AppRule()

    private var shown by mutableStateOf(false)

    // Composes the button anew and clicks it; returns its content description.
    private fun click(root: SemanticsNode): String {
        shown = false
        recompose()
        shown = true
        recompose()
        val button = root.allNodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        return button.config[SemanticsProperties.ContentDescription].single()
    }

    private fun recompose() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun backArrowGoesDownTheDialogsStackThenTheCloseXClosesIt() {
        val root = app.setComposeContent { if (shown) Row { PrivateResponsesBackButton() } }
        FullScreenContainerDialog.show(Fragment())
        idle()
        FullScreenContainerDialog.show(Fragment())
        idle()
        assertEquals("Back", click(root))
        assertFalse(FullScreenContainerDialog.hasBackstack())
        assertEquals("Close", click(root))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
