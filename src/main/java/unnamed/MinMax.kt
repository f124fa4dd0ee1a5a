package unnamed

/** The allowed range of a custom tip (minAmount..maxAmount). */
typealias MinMax = ClosedFloatingPointRange<Double>
