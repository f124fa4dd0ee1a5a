/*
 * Runs the purchase use cases against the real repository and a ShopServer through a signed-in
 * ShopSession. The first test chooses the first offered plan, pays with a saved QuasaVia card that
 * the server declines, and checks that the subscription stays inactive and not recurrent. After
 * the server marks it paid, the same subscription reads as active and recurrent. The second test
 * checks that a card from an unsupported provider is rejected with IllegalArgumentException.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.FeedbackService
import kz.zenleria.arbuzkz.core.network.SubscriptionService
import kz.zenleria.arbuzkz.subscription.data.SubscriptionAPIRepository
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import kotlin.random.Random
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SU2/SU3: a chosen plan stays unpaid through a declined payment call (billing is a stand-in) until the test marks it paid. */
// Robolectric, though nothing here is Android: the stand-in's kotlin.random.Random reads
// android.os.Build when first used, and on the plain JVM that breaks Build for the Robolectric
// tests that run later in the same JVM
@RunWith(RobolectricTestRunner::class)
class PurchaseSubscriptionUseCaseTest {

    private val server by lazy { ShopServer().start() }
    private val session by lazy { ShopSession(server) }
    /**
     * The real repository, built on Retrofit services from the session.
     */
    private val repository by lazy { SubscriptionAPIRepository(session.service<SubscriptionService>(), session.service<FeedbackService>()) }

    // Random reads Build.VERSION when first used: use it on Robolectric's main thread, before the
    // stand-in's own thread does
    @Before
    fun initRandom() {
        Random.nextInt()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun `a declined card payment fails and the subscription is active only once the payment is marked`() = runBlocking {
        // The first plan of the first option in the server's list.
        val plan = repository.getSubscriptionOptions().getOrThrow().first().plans.first()
        val selected = SelectSubscriptionPlanUseCase(repository)(plan.id, "").getOrThrow()!!
        // Saved with provider quasaVia, so the purchase takes the QuasaVia path.
        val card = server.saveCard("77001234567", provider = "quasaVia")

        val payment = PurchaseSubscriptionUseCase(repository)(
            PurchaseSubscriptionUseCase.Params(selected.id, card, "tok-$card", "quasaVia", "")
        )

        // The server declines this card's charge, so the result is a failure.
        assertTrue(payment.isFailure)
        val afterPayment = GetUserSubscriptionUseCase(repository)().getOrThrow()!!.single()
        assertNotEquals(SubscriptionStatus.Value.Active, afterPayment.status.value)
        // Recurrence is not offered while the subscription is unpaid.
        assertFalse(afterPayment.isRecurrentAvailable)

        // Marking it paid on the server, not through the use case, is what turns it Active.
        server.markSubscriptionPaid(selected.id)

        val subscription = GetUserSubscriptionUseCase(repository)().getOrThrow()!!.single()
        assertEquals(SubscriptionStatus.Value.Active, subscription.status.value)
        assertTrue(subscription.isRecurrentAvailable)
    }

    @Test
    fun `a saved card of an unknown provider is refused without a call`() = runBlocking {
        // "stripe" is not a provider the use case handles, so the subscription id "s1" never has
        // to exist on the server.
        val result = PurchaseSubscriptionUseCase(repository)(
            PurchaseSubscriptionUseCase.Params("s1", "card-1", "token-1", "stripe", "")
        )

        assertTrue(result.exceptionOrNull() is IllegalArgumentException)
    }
}
