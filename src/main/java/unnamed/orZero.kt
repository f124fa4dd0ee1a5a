package unnamed

/** A null number reads as zero. */
fun Double?.orZero(): Double = this ?: 0.0
