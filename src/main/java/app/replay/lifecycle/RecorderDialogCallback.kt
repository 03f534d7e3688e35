package app.replay.lifecycle

import androidx.fragment.app.DialogFragment
import com.datadog.android.sessionreplay.recorder.callback.RecorderFragmentLifecycleCallback

// Starts or stops recording the windows of a DialogFragment:
// action 0 handles a dismissed dialog, any other value a shown one
class RecorderDialogCallback(
    val callback: RecorderFragmentLifecycleCallback,
    val action: Int
) : Function1<Any, Unit> {
    override fun invoke(fragment: Any) {
        // Throws ClassCastException if the argument is not a DialogFragment.
        val dialogFragment = fragment as DialogFragment
        when (action) {
            0 -> {
                // A null window list means nothing is stopped or restarted.
                callback.getWindowsToRecord(dialogFragment)?.also {
                    callback.a.stopRecording(it)
                    // keep recording the first window while its activity is still alive
                    if (it.size > 1) {
                        // If the dialog or its owner activity is gone, every window stays stopped.
                        val parentActivity = dialogFragment.dialog?.ownerActivity
                        if (parentActivity != null && !parentActivity.isFinishing()) {
                            callback.a.startRecording(
                                listOf(it.first()),
                                parentActivity
                            )
                        }
                    }
                }
            }

            else -> {
                // No window is recorded when the dialog or its owner activity is null.
                dialogFragment.dialog?.ownerActivity?.also { activity ->
                    callback.getWindowsToRecord(dialogFragment)?.also {
                        callback.a.startRecording(it, activity)
                    }
                }
            }
        }
    }
}
