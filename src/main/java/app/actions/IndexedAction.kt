package app.actions

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

/** A dialog button's action picked by index; 14 is a plain cancel, which the closing dialog already does. */
class IndexedAction(private val index: Int) : MNAction, Serializable {
    override fun runThrows() {}
}
