/*
 * Wraps a single Card so it can be passed around as a UiAction.
 */
package unnamed

class CardHolder(
    val card: Card
) : UiAction
