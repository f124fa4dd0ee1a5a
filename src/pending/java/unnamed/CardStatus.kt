/*
 * Status result that also carries a CardInfo, stored in the init block.
 */
package unnamed

class CardStatus(
    status: String,
    code: Int,
    card: CardInfo
) : StatusResult(
    status,
    code
) {
    val card: CardInfo

    init {
        this.card = card
    }
}
