package unnamed

/** Same enum as [DateFormatStyle]. */
typealias DateFormatPattern = DateFormatStyle
