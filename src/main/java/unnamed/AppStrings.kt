package unnamed

/** Same enum as [StringKey]. */
typealias AppStrings = StringKey
