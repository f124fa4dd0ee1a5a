/*
 * Forwards each change from one source into receiver by calling DisclosureViewModel.resolveState.
 * The new value goes in the argument slot that kind selects, and the other slots get false, null
 * or 0. The last argument differs for each kind. Each cast throws if the value is not the type
 * expected for its kind.
 */
package unnamed

/**
 * Observer attached to one source of [receiver]; [kind] selects which source it handles.
 */
class DisclosureViewModel_ObserveSources(
    @JvmField val receiver: MediatorLiveData<Any?>,
    @JvmField val viewModel: DisclosureViewModel,
    @JvmField val kind: Int,
) : ChangeObserver<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                receiver.value = DisclosureViewModel.resolveState(
                    viewModel, value as Boolean, false, false, null, false, null, 0, 252,
                )
                return
            }
            1 -> {
                receiver.value = DisclosureViewModel.resolveState(
                    viewModel, false, value as Boolean, false, null, false, null, 0, 250,
                )
                return
            }
            2 -> {
                // A null item also passes true in the third flag slot, besides null in the item
                // slot.
                val item = value as ContentItem?
                receiver.value = DisclosureViewModel.resolveState(
                    viewModel, false, false, item == null, item, false, null, 0, 230,
                )
                return
            }
            3 -> {
                receiver.value = DisclosureViewModel.resolveState(
                    viewModel, false, false, false, null, value as Boolean, null, 0, 222,
                )
                return
            }
            4 -> {
                val list = value as List<Nothing>
                receiver.value = DisclosureViewModel.resolveState(
                    viewModel, false, false, false, null, false, list, 0, 190,
                )
                return
            }
            else -> {
                receiver.value = DisclosureViewModel.resolveState(
                    viewModel, false, false, false, null, false, null, value as Int, 126,
                )
                return
            }
        }
    }
}
