package unnamed

/** Same enum as [StringKey]. */
typealias RateTextKeys = StringKey
