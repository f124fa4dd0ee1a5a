/*
 * Saves a profile through UserRepositoryImpl, over a DataStore that DataStoreFactory builds with
 * UserSerializer on a file in a temporary folder. It then opens a second repository on the same
 * file, as the next start would. Each repository gets its own IO scope, kept in scopes so tearDown
 * can cancel whatever is still running. Moshi parses the profile from JSON in the shop's shape.
 */
package kz.zenleria.arbuzkz.user.data

import androidx.datastore.core.DataStoreFactory
import kotlinx.coroutines.Job
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.AuthMethod as AuthMethodProto
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.core.storage.UserSerializer
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import kz.zenleria.arbuzkz.user.domain.isFriend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * U1: the signed-in user is kept in the proto DataStore and read back by a new repository (the
 * next app start); logging out keeps only the selected store.
 */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val scopes = mutableListOf<CoroutineScope>()

    @After
    fun tearDown() = scopes.forEach { it.cancel() }

    private fun repository(file: File): UserRepositoryImpl {
        // SupervisorJob keeps one failed child of the DataStore from cancelling the whole scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob()).also { scopes += it }
        return UserRepositoryImpl(DataStoreFactory.create(UserSerializer, scope = scope, produceFile = { file }))
    }

    /**
     * The isFriend checks rest on the one subscription, keyed friends and in grace status; having
     * exactly one lets the second save be checked for duplicates. A null parse fails setup through
     * !!.
     */
    private val profile = Moshi.Builder().build().adapter(ApiProfilePost.Data::class.java).fromJson(
        """
        {"id":"u1","name":"Aigerim","email":"a@example.kz","birthDate":"1990-05-01","phone":"77001234567",
         "typeName":"person","requisites":"","isLegalEntity":false,"bonusAmount":150.5,
         "referralId":null,"referralCode":"REF1","addresses":[],
         "subscriptions":[{"id":"s1","name":"Friends","key":"friends","userId":"u1","paymentId":"p1",
           "isRecurrent":true,"isRecurrentAvailable":true,"startAt":"2024-01-01","endAt":"2024-02-01",
           "status":{"value":"grace","label":"Grace","description":""}}],
         "status":null}
        """.trimIndent()
    )!!

    @Test
    fun savedProfileIsReadBackAfterRestartAndLogoutKeepsOnlyStore() = runBlocking {
        val file = File(folder.root, "user.pb")
        val first = repository(file)
        assertFalse(first.isLoggedIn())

        first.saveUser(profile, AuthMethod.Phone)
        // DataStore allows one active instance per file in a process, so the first scope is
        // cancelled and its Job joined before the second store opens the same file.
        scopes.first().let { it.cancel(); it.coroutineContext[Job]!!.join() }

        val second = repository(file)
        val user = second.user
        assertTrue(second.isLoggedIn())
        assertTrue(user.isAuthorized())
        assertEquals("Aigerim", user.name)
        assertEquals("1990-05-01", user.dateOfBirth)
        // 150.5 is exact in binary floating point, so a delta of 0.0 is enough.
        assertEquals(150.5, user.bonusAmount, 0.0)
        assertEquals("REF1", user.referralCode)
        // The AuthMethod.Phone given to saveUser comes back as the proto enum, which is imported
        // as AuthMethodProto to keep the two names apart.
        assertEquals(AuthMethodProto.Phone, user.authMethod)
        // A Friends subscription in grace still makes the user a friend.
        assertTrue(user.isFriend())
        assertTrue(second.isFriend)

        // Saving again without an auth method keeps the stored one and does not duplicate lists.
        second.saveUser(profile)
        assertEquals(AuthMethodProto.Phone, second.user.authMethod)
        // subscriptionsCount is the generated count of the repeated field: 1 means the list was
        // replaced, not appended to.
        assertEquals(1, second.user.subscriptionsCount)

        second.clearUserData()
        assertFalse(second.isLoggedIn())
        assertFalse(second.user.isFriend())
        assertEquals("", second.user.name)
    }
}
