package unnamed

/** A price as the app shows it ("12 400 ₸"); same format as [getTenge]. */
fun formatPrice(value: Number): String = value.getTenge()

/** A price as the app shows it ("12 400 ₸"). */
@JvmName("formatPriceOf")
fun Number.formatPrice(): String = getTenge()

/** A price given as text ("1200.0"); text that is not a number is shown as it is. */
fun formatPrice(value: String): String = value.toDoubleOrNull()?.let { formatPrice(it) } ?: value
