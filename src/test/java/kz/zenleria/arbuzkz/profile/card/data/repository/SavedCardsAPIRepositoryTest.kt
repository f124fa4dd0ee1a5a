/*
 * Tests SavedCardsAPIRepository with no network. An in-memory CardService decodes a fixed JSON
 * body with Moshi for the card list and records every delete call. The list test checks how an API
 * card is mapped to the domain card. The delete test checks that the server's status string
 * decides the Boolean result and that the arguments reach the service unchanged.
 */
package kz.zenleria.arbuzkz.profile.card.data.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.core.network.model.ApiResult
import kz.zenleria.arbuzkz.profile.card.data.entity.ApiSavedCard
import kz.zenleria.arbuzkz.profile.card.data.service.CardService
import kz.zenleria.arbuzkz.profile.card.domain.entity.CardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * PF4: saved cards as GET v1/user/card sends them, and deletion. The shop stand-in keeps no cards,
 * so the service here answers with a recorded card.
 */
class SavedCardsAPIRepositoryTest {

    /**
     * token is null in the JSON so that the mapping of a missing token is exercised; the expiry is
     * a date string that the repository has to parse.
     */
    private val json = """{"data":[{"id":"7","token":null,"pan":"440043******1234","cardType":"VISA",
        "expiredDate":"2027-05-31","provider":"quasavia","label":"Freedom"}]}"""

    /**
     * Every deleteSavedCard call appends its (cardId, provider, cardToken) here, in call order.
     */
    private val deleted = mutableListOf<Triple<String, String, String>>()

    private val service = object : CardService {
        override suspend fun getSavedCards(): ApiData<List<ApiSavedCard>> {
            // The nested type ApiData<List<ApiSavedCard>> is built by hand because generic
            // arguments are erased at runtime, and Moshi needs them to choose its adapters.
            val type = Types.newParameterizedType(ApiData::class.java,
                Types.newParameterizedType(List::class.java, ApiSavedCard::class.java))
            return Moshi.Builder().build().adapter<ApiData<List<ApiSavedCard>>>(type).fromJson(json)!!
        }

        override suspend fun deleteSavedCard(cardId: String, provider: String, cardToken: String): ApiResult {
            deleted += Triple(cardId, provider, cardToken)
            // Only id "7" is answered "OK"; any other id gets "error", which gives the two cases
            // of the delete test.
            return ApiResult(if (cardId == "7") "OK" else "error")
        }
    }

    private val repository = SavedCardsAPIRepository(service)

    @Test
    fun `a listed card carries its masked number, type and expiry`() = runBlocking {
        val card = repository.getSavedCards().getOrThrow().single()

        assertEquals("440043******1234", card.mask)
        assertEquals(CardType.Visa, card.cardType)
        // A null token in the JSON comes out as an empty string.
        assertEquals("", card.token)
        // Only the year is compared, so the check doesn't depend on the time zone used to turn
        // "2027-05-31" into a Date.
        assertEquals(2027, Calendar.getInstance().apply { time = card.expirationDate!! }.get(Calendar.YEAR))
        // The display name joins the type name and the mask's last four digits: "440043******1234"
        // becomes "Visa •1234".
        assertEquals("Visa •1234", card.displayName)
    }

    @Test
    fun `only a deletion the server answers OK counts as deleted`() = runBlocking {
        assertTrue(repository.deleteCard("7", "quasavia", "tok").getOrThrow())
        // An "error" answer comes back as a successful result holding false, not as a failure, so
        // getOrThrow does not throw.
        assertFalse(repository.deleteCard("8", "quasavia", "tok").getOrThrow())
        // The first recorded call is the one for id 7, with all three arguments in the order they
        // were passed.
        assertEquals(Triple("7", "quasavia", "tok"), deleted.first())
    }
}
