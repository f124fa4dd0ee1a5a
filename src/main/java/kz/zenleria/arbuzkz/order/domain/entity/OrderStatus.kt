/*
 * Models an order's delivery state as a closed set of five subtypes. Each subtype carries a fixed
 * numeric index, the server's display text and a badge background color. create maps a raw index
 * to a subtype, and each secondary constructor fills in the index from the shared private
 * constants, so callers pass only the text.
 */
package kz.zenleria.arbuzkz.order.domain.entity

import androidx.compose.ui.graphics.Color

sealed class OrderStatus {

    companion object {
        /**
         * Any index outside 1..5, null included, yields Cancelled, so the result is never null;
         * for example create(7, "x") gives Cancelled(5, "x") and the original 7 is dropped.
         */
        fun create(statusIndex: Int?, statusText: String?): OrderStatus {
            return when (statusIndex) {
                WAITING -> Waiting(statusText)
                PACKING -> Packing(statusText)
                SHIPPING -> Shipping(statusText)
                SHIPPED -> Shipped(statusText)
                CANCELLED -> Cancelled(statusText)
                else -> Cancelled(statusText)
            }
        }

        /**
         * These constants are the only source of each subtype's index, which keeps create and the
         * constructors in step.
         */
        private const val WAITING = 1
        private const val PACKING = 2
        private const val SHIPPING = 3
        private const val SHIPPED = 4
        private const val CANCELLED = 5
    }

    abstract val statusIndex: Int
    abstract val statusText: String?
    abstract val backgroundColor: Color

    data class Waiting(
        override val statusIndex: Int = WAITING,
        override val statusText: String?
    ) : OrderStatus() {
        constructor(statusText: String?) : this(WAITING, statusText)

        /**
         * Waiting, Packing and Shipping all use this same color, so only Shipped and Cancelled
         * differ visually.
         */
        override val backgroundColor: Color = Color(0xFFF57D40)
    }

    data class Packing(
        override val statusIndex: Int = PACKING,
        override val statusText: String?
    ) : OrderStatus() {
        constructor(statusText: String?) : this(PACKING, statusText)

        override val backgroundColor: Color = Color(0xFFF57D40)
    }

    data class Shipping(
        override val statusIndex: Int = SHIPPING,
        override val statusText: String?
    ) : OrderStatus() {
        constructor(statusText: String?) : this(SHIPPING, statusText)

        override val backgroundColor: Color = Color(0xFFF57D40)
    }

    data class Shipped(
        override val statusIndex: Int = SHIPPED,
        override val statusText: String?
    ) : OrderStatus() {
        constructor(statusText: String?) : this(SHIPPED, statusText)

        override val backgroundColor: Color = Color(0xFF53C95A)
    }

    data class Cancelled(
        override val statusIndex: Int = CANCELLED,
        override val statusText: String?
    ) : OrderStatus() {
        constructor(statusText: String?) : this(CANCELLED, statusText)

        override val backgroundColor: Color = Color(0xFFFD4438)
    }
}
