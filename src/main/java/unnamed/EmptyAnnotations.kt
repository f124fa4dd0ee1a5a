package unnamed

/** Moshi's generated-adapter helpers (unexpectedNull, missingProperty, DEFAULT_CONSTRUCTOR_MARKER). */
typealias EmptyAnnotations = com.squareup.moshi.internal.Util
