package unnamed

suspend fun collectToList(
    source: EventSource,
    target: ComposeState
) {
    // A fresh list per call; the collector appends into it starting at index 0.
    val list = ArrayList<Any?>()
    (source as EventSourceImpl).events.collect(ListCollector(list, target, 0))
}
