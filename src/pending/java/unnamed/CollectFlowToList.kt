package unnamed

class CollectFlowToList(
    val flow: StateSource,
    val target: ComposeState
) {
    suspend fun invoke(scope: TaskScope) {
        val list = ArrayList<Any>()
        (flow as ReadonlyStateSource).source.collect(ListCollector(list, target, 1))
    }
}
