package unnamed

/** Moshi's generated-adapter helpers (unexpectedNull, missingProperty). */
typealias JsonErrors = com.squareup.moshi.internal.Util
