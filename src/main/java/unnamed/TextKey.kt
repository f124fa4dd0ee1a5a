package unnamed

/** Same enum as [StringKey]. */
typealias TextKey = StringKey
