/*
 * Collects the owner's state, cast to SharedState, through a PredicateFlow into a
 * LabelingCollector that wraps this receiver.
 */
package unnamed

suspend fun ValueCollector.collectState(viewModel: StateOwner) {
    val label = MutableIntHolder(0)
    label.value = Int.MIN_VALUE
    val d = viewModel.state as SharedState

    PredicateFlow(d, StatePredicate(2, null)).collect(LabelingCollector(label, this))
}
