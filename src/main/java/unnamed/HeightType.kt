package unnamed

/** Same enum as [SizeMode]. */
typealias HeightType = SizeMode
