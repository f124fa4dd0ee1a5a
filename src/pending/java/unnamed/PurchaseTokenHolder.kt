/*
 * Holds one purchase token string as a read-only property.
 */
package unnamed

class PurchaseTokenHolder(
    val purchaseToken: String,
)
