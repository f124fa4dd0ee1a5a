package unnamed

/** Moshi's `internal.Util` (unexpectedNull, missingProperty...) under its placeholder name. */
typealias JsonUtil = com.squareup.moshi.internal.Util
