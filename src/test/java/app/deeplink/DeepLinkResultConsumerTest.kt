/*
 * Checks both DeepLinkResultConsumer forms with the main activity started. Built with a Boolean
 * first and given a CommandError, it either shows the error text in a dialog and holds the
 * callback until the dialog is dismissed, or calls back at once; either way the callback gets a
 * failed DeepLinkResult carrying that same error. Built with the callback first and given a
 * DeepLinkResult, it passes on the success flag, and its Boolean decides whether a failure also
 * shows the dialog.
 */
package app.deeplink

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class DeepLinkResultConsumerTest : AppTest() {
    private val heard = mutableListOf<Any?>()
    private val callback = MNConsumer<Any?> { heard.add(it) }
    private val error = CommandError("Link gone")

    /**
     * idle() runs what the dismissal posts, so a callback held back for the dialog has reached
     * heard by the time this returns.
     */
    private fun dismissErrorDialog(): String {
        val text = dialogText()
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        return text
    }

    @Test
    fun aFailedEndpointReachesTheCallbackAfterTheDialogOrAtOnce() {
        app.startMainActivity()
        DeepLinkResultConsumer(true, callback).accept(error)
        assertEquals(0, heard.size)
        assertEquals("Link gone", dismissErrorDialog())
        DeepLinkResultConsumer(false, callback).accept(error)
        // One result was delivered after the dismissal and one straight away, making 2.
        assertEquals(2, heard.size)
        heard.forEach { assertFalse((it as DeepLinkResult).isSuccess); assertSame(error, it.originalError) }
    }

    @Test
    fun aResultGivesTrueOrAFailureDialog() {
        app.startMainActivity()
        DeepLinkResultConsumer(callback, true).accept(DeepLinkResult(true, error))
        assertEquals(listOf<Any?>(true), heard)
        DeepLinkResultConsumer(callback, false).accept(DeepLinkResult(false, error))
        // With the Boolean false, a failure reaches the callback without any dialog.
        assertNull(ShadowDialog.getLatestDialog())
        DeepLinkResultConsumer(callback, true).accept(DeepLinkResult(false, error))
        assertEquals("Link gone", dismissErrorDialog())
        assertEquals(listOf<Any?>(true, false, false), heard)
    }
}
