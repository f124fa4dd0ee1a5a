/*
 * Runs under Robolectric against its own ShopServer. The user signs in and the name is changed on
 * the shop's side. TabBarActivity is then launched and the profile tab opened, so the app fetches
 * the profile again. The repository from Koin's global context is checked after the scenario
 * block, once the screen has shown the new name.
 */
package kz.zenleria.arbuzkz.user

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** U1 Current-user state: a name changed on the shop reaches the cached user once the profile tab refreshes it. */
@RunWith(RobolectricTestRunner::class)
class U1CurrentUserTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Built with the test instance, so each test method gets a fresh in-memory shop; tearDown
     * closes it.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `profile refresh stores the shop's user for every screen`() {
        ProfileStart.signedIn(server)
        val users = GlobalContext.get().get<UserRepository>()
        assertTrue(users.isLoggedIn())
        OrderStart.send(server, "v1/user/profile", "PUT", """{"name":"Aigerim"}""")
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Aigerim")   // GET v1/user/profile
        }
        assertEquals("Aigerim", users.user.name)
        // The shop's profile update sets only name, birthDate and email from the body, so the
        // phone saved at sign-in stays as it was.
        assertEquals(ProfileStart.PHONE, users.user.phone)
    }
}
