package unnamed

/** Same enum as [StringKey]. */
typealias TextKeys = StringKey
