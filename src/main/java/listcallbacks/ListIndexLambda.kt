package listcallbacks

/** A lazy list's item key: kind 3 keys each item by the list's element at its index. */
class ListIndexLambda(val list: List<*>, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = list[index]!!
}
