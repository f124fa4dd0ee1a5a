package unnamed

/** Same enum as [StringKey]. */
typealias StringResources = StringKey
