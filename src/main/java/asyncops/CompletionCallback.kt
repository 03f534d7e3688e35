package asyncops

/** Told once a group of asynchronous operations has all finished. */
interface CompletionCallback {
    fun onComplete()
}
