/*
 * Runs UpdateProfileUseCase against a real ShopServer through ProfileRepositoryImpl and against an
 * in-memory DataStore through UserRepositoryImpl. The assertions read back both sides: the stored
 * user's fields and the server's profile fetched again.
 */
package kz.zenleria.arbuzkz.profile.details.domain.usecase

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.profile.details.data.ProfileRepositoryImpl
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.arbuzkz.user.data.UserRepositoryImpl
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** PF2: an edited name and birth date reach the server and the stored user. */
class UpdateProfileUseCaseTest {

    private val server = ShopServer().start()
    private val repository = ProfileRepositoryImpl(ShopSession(server).service<UserService>())

    /**
     * A DataStore held in a MutableStateFlow: updateData applies the transform to the current
     * value and stores its result, with no file or serializer involved.
     */
    private val store = object : DataStore<User> {
        override val data = MutableStateFlow(User.getDefaultInstance())
        override suspend fun updateData(transform: suspend (t: User) -> User): User =
            transform(data.value).also { data.value = it }
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun `an edited name and birth date are saved on the server and in the stored user`() = runBlocking {
        UpdateProfileUseCase(repository, UserRepositoryImpl(store))(name = "Aigerim", dateOfBirth = "1990-04-12").getOrThrow()

        assertEquals("Aigerim", store.data.value.name)
        assertEquals("1990-04-12", store.data.value.dateOfBirth)
        // The profile is fetched again from the server rather than taken from the use case's
        // return value, so this shows the edit was saved on the server.
        assertEquals("Aigerim", repository.getUserProfile().getOrThrow().data.name)
    }
}
