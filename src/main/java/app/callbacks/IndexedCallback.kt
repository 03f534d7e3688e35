package app.callbacks

/** A click callback picked by index; 15 is the private responses preview's field click, which does nothing. */
class IndexedCallback(val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
