/*
 * Maps an unread-message count to a tile drawable and formats that count as a badge label.
 */
package kz.zenleria.arbuzkz.core.ui.tile

import kz.zenleria.arbuzkz.R

enum class MessagesTileResources(val resource: Int) {

    ZERO_MESSAGES(R.drawable.ic_messages_tile),
    ONE_MESSAGE(R.drawable.ic_messages_tile_one_message),
    TWO_MESSAGES(R.drawable.ic_messages_tile_two_messages),
    THREE_MESSAGES(R.drawable.ic_messages_tile_three_messages),
    FOUR_MESSAGES(R.drawable.ic_messages_tile_four_messages),
    FIVE_MESSAGES(R.drawable.ic_messages_tile_five_messages),
    SIX_MESSAGES(R.drawable.ic_messages_tile_six_messages),
    SEVEN_MESSAGES(R.drawable.ic_messages_tile_seven_messages),
    EIGHT_MESSAGES(R.drawable.ic_messages_tile_eight_messages),
    NINE_MESSAGES(R.drawable.ic_messages_tile_nine_messages),
    NINE_PLUS_MESSAGES(R.drawable.ic_messages_tile_nine_plus_messages),
    MORE(R.drawable.ic_messages_tile_nine_plus_messages),
    ;

    companion object {

        /**
         * The count is used as a position in the enum's entries, so 0..11 select the entry at that
         * index (3 → THREE_MESSAGES, 10 → NINE_PLUS_MESSAGES). Any other value, such as 25 or -1,
         * falls back to MORE, which uses the same nine-plus drawable.
         */
        fun getTileResource(count: Int): Int {
            return (MessagesTileResources.entries.getOrElse(count) { MORE })
                .resource
        }

        /**
         * Counts above 9 collapse to "9+", so 12 → "9+", while 7 → "7".
         */
        val Int.unreadMessagesCountString: String
            get() = if(this > 9) "9+" else this.toString()
    }
}
