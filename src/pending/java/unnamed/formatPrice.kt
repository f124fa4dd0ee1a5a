package unnamed

/** A price as the app shows it ("12 400 ₸"); same format as [getTenge]. */
fun formatPrice(value: Number): String = value.getTenge()

/** A price as the app shows it ("12 400 ₸"). */
fun Number.formatPrice(): String = getTenge()
