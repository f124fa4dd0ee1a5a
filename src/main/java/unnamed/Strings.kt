package unnamed

/** Same enum as [StringKey]. */
typealias Strings = StringKey
