package unnamed

/** The list with every element equal to [old] replaced by [new]. */
fun <T> List<T>.replaceItem(old: T, new: T): List<T> = map { if (it == old) new else it }
