package unnamed

/** Moshi's `internal.Util` (unexpectedNull, missingProperty...) under its placeholder name. */
typealias JsonErrors = com.squareup.moshi.internal.Util
