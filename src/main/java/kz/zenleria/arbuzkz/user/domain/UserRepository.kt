/*
 * Declares the user store the domain use cases read from: the current user and its stream, saving,
 * clearing, store selection and saved addresses.
 */
package kz.zenleria.arbuzkz.user.domain

import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.common.domain.User as CommonUser
import kz.zenleria.arbuzkz.store.domain.entity.Store
import kz.zenleria.arbuzkz.user.data.AuthMethod

interface UserRepository {
    val userFlow: Flow<User>
    val user: User
    /**
     * Callers that omit method get AuthMethod.Unknown; the User that results is returned.
     */
    suspend fun saveUser(user: ApiProfilePost.Data, method: AuthMethod = AuthMethod.Unknown): User
    suspend fun saveUser(user: CommonUser)
    fun isLoggedIn(): Boolean
    suspend fun clearUserData()
    suspend fun setStore(store: Store): User
    val addresses: List<Address>
}
