package unnamed

/** Same enum as [StringKey]. */
typealias SharedStrings = StringKey
