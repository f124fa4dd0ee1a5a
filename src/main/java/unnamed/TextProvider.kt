package unnamed

/** Same interface as [StringProvider]. */
typealias TextProvider = StringProvider
