package callbacks

import com.syrino.android.app.callbacks.MNAction

/** An action handed on to run later: the app's MNAction. */
typealias ActionRunnable = MNAction
