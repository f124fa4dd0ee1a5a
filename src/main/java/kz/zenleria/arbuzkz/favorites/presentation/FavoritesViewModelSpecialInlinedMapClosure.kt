/*
 * Presents a Flow<User> as a Flow<Boolean> of authorization status. It collects the source through
 * an AuthorizedCollector that wraps the downstream collector.
 */
package kz.zenleria.arbuzkz.favorites.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User

class FavoritesViewModelSpecialInlinedMapClosure(private val source: Flow<User>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            collector = AuthorizedCollector(collector = collector)
        )
    }
}
