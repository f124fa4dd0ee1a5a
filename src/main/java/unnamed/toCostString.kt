package unnamed

/** A cost as the app shows it ("12 400 ₸"); same as [formatPrice]. */
fun Double.toCostString(): String = formatPrice(this)
