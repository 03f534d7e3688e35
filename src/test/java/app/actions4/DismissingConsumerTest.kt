/*
 * Checks that DismissingConsumer, built with a shared flag, a shown dialog, a delegate and kind 0,
 * sets the flag, dismisses the dialog and passes the accepted value on to the delegate.
 */
package app.actions4

import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.ui.dialogs.SmallDialog
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DismissingConsumerTest : AppTest() {
    @Test
    fun resultSetsTheFlagDismissesTheDialogAndReachesTheDelegate() {
        val activity = app.startMainActivity()
        // Dismissal is switched off before showing, so the later isCancelable assertion only
        // passes if accepting turns it back on.
        val dialog = SmallDialog().apply { enableDismiss(false) }
        dialog.show(activity.supportFragmentManager, null)
        idle()
        val flag = Ref.BooleanRef()
        val photo = MNOptional("photo.jpg")
        var delivered: Any? = null
        DismissingConsumer(flag, dialog, { delivered = it }, 0).accept(photo)
        idle()
        assertTrue(flag.element)
        assertTrue(dialog.isCancelable)
        assertFalse(dialog.isAdded)
        // assertSame compares identity, so the delegate must get the very object passed to accept.
        assertSame(photo, delivered)
    }
}
