/*
 * Converts each User emitted upstream into UserInfo with UserInfoMapper and passes it to the
 * downstream collector, one emission in and one out, in order.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.profile.menu.domain.entity.UserInfo
import kz.zenleria.arbuzkz.user.mapper.UserInfoMapper

class ProfileMenuViewModelSpecialInlinedMapCollector(
    private val downstream: FlowCollector<UserInfo>
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        val info = UserInfoMapper.map(value)
        downstream.emit(info)
    }
}
