package unnamed

/** Same enum as [StringKey]. */
typealias StringKeys = StringKey
