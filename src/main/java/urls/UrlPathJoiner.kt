package urls

/** Joins URL parts with exactly one slash between them. */
object UrlPathJoiner {
    @JvmStatic
    fun join(base: String, path: String) = base.trimEnd('/') + "/" + path.trimStart('/')
}
