// Stand-in for Datadog Session Replay's RecorderFragmentLifecycleCallback (dd-sdk-android-session-replay,
// not served; its recorder field has the obfuscated name `a`). Only the members the app calls.
package com.datadog.android.sessionreplay.recorder.callback

import android.view.Window
import androidx.fragment.app.DialogFragment

class RecorderFragmentLifecycleCallback(val a: WindowRecorder) {
    // The owner activity's window first, then the dialog's; null while the dialog has no window.
    fun getWindowsToRecord(fragment: DialogFragment): List<Window>? {
        val window = fragment.dialog?.window ?: return null
        return listOfNotNull(fragment.activity?.window, window)
    }
}
