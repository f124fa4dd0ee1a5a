package kz.zenleria.arbuzkz.basket.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a source flow so that each collection turns every User value into its isFriend flag
 * through FriendFlagCollector.
 */
class BasketRepositoryImplSpecialInlinedMapClosure<T>(private val source: Flow<T>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FriendFlagCollector(collector))
    }
}
