/*
 * Pairs a list of cards with the code and status it passes on to MapperContext.
 */
package unnamed

import java.util.ArrayList

class CardListItem(code: Int, status: String, cards: ArrayList<*>) : MapperContext(status, code) {
    @JvmField
    val cards: ArrayList<*> = cards
}
