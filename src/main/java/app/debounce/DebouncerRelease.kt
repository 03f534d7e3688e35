package app.debounce

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNDebouncer
import java.io.Serializable

/** Handed to a debounced call: running it releases the debouncer, so the next call goes through. */
class DebouncerRelease(private val debouncer: MNDebouncer, private val kind: Int) : MNAction, Serializable {
    override fun runThrows() = debouncer.unlock()
}
