package app.text

/** Joins a value to the text before it. */
object TextConcat {
    @JvmStatic
    fun concat(value: Any?, prefix: String) = prefix + value
}
