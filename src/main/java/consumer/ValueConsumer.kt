package consumer

/** Takes a yes-or-no answer. */
fun interface ValueConsumer {
    fun accept(value: Boolean)
}
