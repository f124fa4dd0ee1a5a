/*
 * Wraps a User flow as a UserInfo flow: collecting it collects the upstream and hands each User to
 * a mapping collector that emits UserInfo downstream.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.profile.menu.domain.entity.UserInfo

class ProfileMenuViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<User>
) : Flow<UserInfo> {
    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        upstream.collect(ProfileMenuViewModelSpecialInlinedMapCollector(collector))
    }
}
