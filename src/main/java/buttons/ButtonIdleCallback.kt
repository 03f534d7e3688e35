package buttons

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** A button's request ended: the button is idle again and a failure is shown. [kind] names the caller (2, 9: a sign-out, whose failure App.signOut shows). */
class ButtonIdleCallback(val button: ButtonModel, val kind: Int) : MNConsumer<Any> {
    override fun acceptThrows(value: Any) {
        button.markIdle()
        if (value is CommandError) DialogUtil.showError(value)
    }
}
