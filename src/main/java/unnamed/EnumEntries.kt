package unnamed

/** Library type `kotlin.enums.EnumEntries`. */
typealias EnumEntries<E> = kotlin.enums.EnumEntries<E>
