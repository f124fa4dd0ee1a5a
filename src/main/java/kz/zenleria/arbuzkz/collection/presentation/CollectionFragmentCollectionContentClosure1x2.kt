package kz.zenleria.arbuzkz.collection.presentation

// Bound reference to CollectionViewModel.dispatch; the returned job is ignored.
internal class CollectionFragmentCollectionContentClosure1x2(private val receiver: CollectionViewModel) : (CollectionAction) -> Unit {
    /**
     * Forwards each action unchanged; nothing is returned to the caller.
     */
    override fun invoke(action: CollectionAction) {
        receiver.dispatch(action)
    }
}
