package app.handlers

import com.syrino.android.data.models.User
import java.io.Serializable

/** Runs once a settings toggle's save has answered, saved or failed: the member's unsaved edits are dropped. */
class ToggleCallback(private val kind: Int) : () -> Any?, Serializable {
    override fun invoke(): Any? = User.current().clearChanges()
}
