package unnamed

/** Same enum as [DateFormatStyle]. */
typealias DatePattern = DateFormatStyle
