package dispatch

import com.syrino.android.data.models.ActionWithTitle

/** Deferred work on [target], selected by [kind]. */
class DispatchFunction(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The support button: runs the support action.
        6 -> (target as ActionWithTitle).action?.run()
        else -> Unit
    }
}
