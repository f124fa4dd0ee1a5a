package unnamed

/** The amount as a price in tenge (same as [getTenge]). */
fun Number.asCurrency(): String = getTenge()
