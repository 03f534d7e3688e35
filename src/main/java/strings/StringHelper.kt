package strings

/** String helpers for log lines. */
object StringHelper {
    // prefix followed by value.
    @JvmStatic
    fun concat(value: Any?, prefix: String) = prefix + value
}
