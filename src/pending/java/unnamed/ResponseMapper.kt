/*
 * Turns a parsed JSON response into one of four result objects, choosing the branch by the kind
 * number fixed at construction. Each branch first reads the top-level "data" map, then builds its
 * item with the id and index carried by the MapperContext. Kind 0 yields a payment method item, 1
 * a card status, 2 a card list, and any other value an avatar item. A failed status decode and a
 * missing cards array are thrown as errors rather than returned.
 */
package unnamed

import com.yandex.xplat.common.JSONParsingError
import com.yandex.xplat.common.YSError
import java.util.Locale

class ResponseMapper(val params: MapperContext, val kind: Int) :
    Function1<JsonSource, Any?> {
    override operator fun invoke(item: JsonSource): Any? {
        when (kind) {
            0 -> {
                val data = item.asMap().getItem("data").asMap()
                val paymentToken = data.requireString("payment_token")
                val paymentMethodInfo = data.getItem("payment_method_info").asMap()
                val type = paymentMethodInfo.requireString("type").uppercase(Locale.getDefault())
                val paymentMethodType =
                    (if (type == "CARD") PaymentMethodType.CARD else null)!!
                val cardLast4 = paymentMethodInfo.getString("card_last4")
                val cardNetworkCode = paymentMethodInfo.getString("card_network")
                // The network is parsed only when "card_network" is present, so an absent code
                // gives a null network instead of a parser call.
                val cardNetwork = cardNetworkCode?.let(CardBrandParser::parse)

                return PaymentMethodItem(
                    params.id,
                    params.index,
                    paymentToken,
                    paymentMethodType,
                    cardLast4,
                    cardNetwork
                )
            }
            1 -> {
                val data = item.asMap().getItem("data").asMap()
                val result = JsonDecoder.decode(data, JsonParsers.STATUS)
                // The error is passed to ErrorHandling before it is thrown, so it is reported even
                // if the caller catches it.
                if (result.isError()) {
                    val error: YSError = result.error
                    ErrorHandling.onError(error)
                    throw error
                }
                val status = result.getValue() as StatusPayload
                return CardStatus(params.id, params.index, status)
            }
            2 -> {
                val data = item.asMap().getItem("data").asMap()
                val cardsItem = data.items["cards"] as JsonSource?
                val cards = if (cardsItem != null && cardsItem.kind == JsonItemKind.ARRAY) {
                    (cardsItem as JsonArrayItem).values
                } else {
                    null
                }
                // The error is built on every call but thrown only when "cards" is absent or is
                // not an array.
                val error: JSONParsingError = JsonErrors.parsingError(data, "cards", JsonItemKind.ARRAY)
                if (cards == null) {
                    throw error
                }
                val parsedCards = ArrayList<Any>()
                // Cards for which the parser returns null are dropped, so three input cards with
                // one unparsable give a list of two.
                for (card in cards as List<*>) {
                    val parsed = JsonParsers.CARD.invoke(card)
                    if (parsed != null) {
                        parsedCards.add(parsed)
                    }
                }
                return CardListItem(
                    params.index,
                    params.id,
                    parsedCards
                )
            }
            else -> {
                val data = item.asMap().getItem("data").asMap()
                val name = data.requireString("name")
                val uid = data.requireString("uid")
                // An avatar that is missing or is not a map counts as absent, and both image URLs
                // then become null.
                val avatarItem = data.items["avatar"] as JsonSource?
                val avatar = if (avatarItem != null && avatarItem.kind == JsonItemKind.MAP) {
                    avatarItem as JsonMap
                } else {
                    null
                }
                return AvatarItem(
                    params.id,
                    name,
                    params.index,
                    uid,
                    avatar?.getString("hidpiUrl"),
                    avatar?.getString("lodpiUrl")
                )
            }
        }
    }
}
