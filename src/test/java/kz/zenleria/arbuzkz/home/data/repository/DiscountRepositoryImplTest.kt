/*
 * Builds a real DiscountRepositoryImpl over the shop server's discount service and two file-backed
 * DataStores in a fresh temp directory, then drives it only through the use cases. Validation asks
 * the server about a code and returns the discount with its active flag, reason and formatted
 * value. Saving writes the discount to the store, after which both the one-shot read and the flow
 * must return it. tearDown closes the server and deletes the directory, so no file carries over
 * between tests.
 */
package kz.zenleria.arbuzkz.home.data.repository

import androidx.datastore.core.DataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.DiscountService
import kz.zenleria.arbuzkz.home.data.entity.DiscountSerializer
import kz.zenleria.arbuzkz.home.domain.usecase.GetDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.SaveDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.ValidateDiscountUseCase
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M8: a promo code is validated by the shop and the discount is kept in its DataStore. */
@RunWith(RobolectricTestRunner::class)
class DiscountRepositoryImplTest {

    private val server = ShopServer().start()
    /**
     * A new temp directory per test instance gives each DataStore its own file; two DataStores on
     * one file in a process would conflict.
     */
    private val dir: File = Files.createTempDirectory("discount").toFile()
    /**
     * Both stores use DiscountSerializer but write separate files in the same directory.
     */
    private val repository = DiscountRepositoryImpl(
        ShopSession(server, phone = null).service<DiscountService>(),
        DataStoreFactory.create(DiscountSerializer) { File(dir, "discount.pb") },
        DataStoreFactory.create(DiscountSerializer) { File(dir, "friends.pb") },
    )

    @After
    fun tearDown() {
        server.close()
        dir.deleteRecursively()
    }

    @Test
    fun validatedCodeIsSavedAndReadBack() = runBlocking {
        // The cart is empty, so the code is known but not active yet; the reason says why.
        val discount = ValidateDiscountUseCase(repository)("WELCOME10").getOrThrow()
        assertEquals("WELCOME10", discount.promocode)
        assertFalse(discount.active)
        assertEquals("Minimum order amount is 3000", discount.reason)
        // A percent discount of 10 is formatted as 10%, with no decimals.
        assertEquals("10%", discount.getFormattedDiscountValue())

        SaveDiscountUseCase(repository)(discount)
        val stored = GetDiscountUseCase(repository)()
        assertEquals(discount.promocode, stored.promocode)
        // The server's minimum order amount, 3000 here, is persisted along with the code.
        assertEquals(3000.0, stored.minOrderAmount, 0.0)
        // The flow's first emission already reflects the save, because the write finished before
        // this read.
        assertEquals("WELCOME10", GetDiscountUseCase(repository).invokeFlow().first().promocode)
    }

    @Test
    fun fixedAmountIsShownInTenge() = runBlocking {
        val discount = ValidateDiscountUseCase(repository)("MINUS500").getOrThrow()

        // A fixed discount of 500 is formatted as the number, a space and the tenge sign.
        assertEquals("500 \u20b8", discount.getFormattedDiscountValue())
    }
}
