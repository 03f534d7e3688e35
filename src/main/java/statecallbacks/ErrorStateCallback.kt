package statecallbacks

/** The action an error state offers; kind 0 is a state that offers none, so it does nothing. */
class ErrorStateCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
