package unnamed

/** Moshi's `internal.Util` (unexpectedNull, missingProperty...) under its placeholder name. */
typealias EmptyAnnotations = com.squareup.moshi.internal.Util
