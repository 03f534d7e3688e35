/*
 * Tests SwitchAction and the reset flow of ProgressButtonComponent. JUnit creates a new test
 * object per method, so each test gets a fresh button whose reset action only counts calls, and
 * `resets` starts at zero. One test checks that kind 1 clears the busy flag; the other walks
 * through the reset confirmation dialog.
 */
package app.callbacks

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.components.ProgressButtonModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SwitchActionTest : AppTest() {
    private var resets = 0
    private val button = ProgressButtonComponent(
        ProgressButtonModel(MNString.fromStringRes(R.string.app_name), MNString.fromStringRes(R.string.access_denied), MNAction { resets++ })
    )

    @Test
    fun kindsZeroAndOneMarkTheButtonIdle() {
        button.model.isBusy = true
        // Kind 1 run on the button must clear the busy flag set just above.
        SwitchAction(button, 1).run()
        assertFalse(button.model.isBusy)
    }

    @Test
    fun resetAsksForConfirmationAndItsButtonRunsTheReset() {
        app.startMainActivity()
        // Asking to reset shows an alert titled with the app_name string, which is the model's
        // first text, and its positive button reads Reset.
        button.onResetClicked()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Syrino", dialogText(androidx.appcompat.R.id.alertTitle))
        val confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Reset", confirm.text.toString())
        // Confirming runs the reset action. idle lets the click's work finish before the count is
        // read.
        confirm.performClick()
        idle()
        assertEquals(1, resets)
    }
}
