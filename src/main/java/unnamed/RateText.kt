package unnamed

/** Same enum as [StringKey]. */
typealias RateText = StringKey
