// Stand-in for the Session Replay recorder behind RecorderFragmentLifecycleCallback.a (not served):
// keeps which windows are being recorded, and for which activity.
package com.datadog.android.sessionreplay.recorder.callback

import android.app.Activity
import android.view.Window

class WindowRecorder {
    val recording = LinkedHashMap<Window, Activity>()

    fun startRecording(windows: List<Window>, activity: Activity) {
        windows.forEach { recording[it] = activity }
    }

    fun stopRecording(windows: List<Window>) {
        windows.forEach { recording.remove(it) }
    }
}
