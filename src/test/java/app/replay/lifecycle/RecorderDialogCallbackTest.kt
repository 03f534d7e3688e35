/*
 * Applies RecorderDialogCallback to a shown DialogFragment and watches which windows a
 * WindowRecorder holds. The properties build a Robolectric activity, show the dialog and flush
 * pending transactions so dialog.dialog exists before the test runs; the callback wraps a
 * RecorderFragmentLifecycleCallback that shares the recorder.
 */
package app.replay.lifecycle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.datadog.android.sessionreplay.recorder.callback.RecorderFragmentLifecycleCallback
import com.datadog.android.sessionreplay.recorder.callback.WindowRecorder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecorderDialogCallbackTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val dialog = DialogFragment().also {
        it.show(activity.supportFragmentManager, "dialog")
        activity.supportFragmentManager.executePendingTransactions()
    }
    private val recorder = WindowRecorder()
    private val callback = RecorderFragmentLifecycleCallback(recorder)

    @Test
    fun shownDialogRecordsBothWindowsAndDismissedItsWindowStops() {
        // With 1, the activity's window and the dialog's window are both recorded, in that order,
        // each mapped to the activity.
        RecorderDialogCallback(callback, 1)(dialog)
        assertEquals(listOf(activity.window, dialog.dialog!!.window), recorder.recording.keys.toList())
        assertEquals(activity, recorder.recording[activity.window])
        // With 0, only the dialog window's recording is removed and the activity window stays.
        RecorderDialogCallback(callback, 0)(dialog)
        assertEquals(listOf(activity.window), recorder.recording.keys.toList())
    }
}
