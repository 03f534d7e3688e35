package appcallbacks

/** Hears the result of a task that succeeded. */
fun interface SuccessCallback {
    operator fun invoke(result: Any?)
}
