package memberactions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer

/** A member request succeeded: action runs. */
class ActionCallback(val kind: Int, val action: MNAction) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) {
        action.run()
    }
}
