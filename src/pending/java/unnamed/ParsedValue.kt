/*
 * Card data holder; issuerBank, issuerIndex and bin are taken but not stored.
 */
package unnamed

class ParsedValue(
    val id: String,
    val allowedAuthMethods: ArrayList<String>,
    issuerBank: String,
    issuerIndex: Int,
    val cardNetwork: CardBrand,
    val last4Digits: String,
    val cardArt: ProviderRegistry,
    bin: String
)
