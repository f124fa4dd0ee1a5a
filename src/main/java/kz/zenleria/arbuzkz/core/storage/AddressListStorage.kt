/*
 * Holds the address list as a StateFlow of State, starting at Initial. Each setter replaces the
 * value, so a slow collector may see only the latest of Loading, Data, Failure or Initial.
 */
package kz.zenleria.arbuzkz.core.storage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kz.zenleria.arbuzkz.address.domain.model.Address

class AddressListStorage : DataFlowStorage<List<Address>> {
    private val _flow = MutableStateFlow<State<List<Address>>>(State.Initial)
    /**
     * Exposed as read-only, so only the setters can change the state.
     */
    override val flow: StateFlow<State<List<Address>>>
        get() = _flow

    override fun setLoading() {
        _flow.value = State.Loading
    }

    override fun setData(data: List<Address>) {
        _flow.value = State.Data(data)
    }

    override fun setError(cause: Throwable) {
        _flow.value = State.Failure(cause)
    }

    override fun clear() {
        _flow.value = State.Initial
    }
}
