package debounce

import com.syrino.android.app.callbacks.MNDebouncer

/** Releases [debouncer] once the debounced work is done. [kind] 0 is the only kind. */
class DebouncerRunnable(val debouncer: MNDebouncer, val kind: Int) : Runnable {
    override fun run() = debouncer.unlock()
}
