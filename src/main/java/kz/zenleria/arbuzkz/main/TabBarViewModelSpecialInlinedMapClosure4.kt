/*
 * Flow of friend flags: each source User passes through FriendCollector and arrives downstream as
 * the Boolean result of isFriend.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelSpecialInlinedMapClosure4(private val source: Flow<User>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FriendCollector(collector))
    }
}
