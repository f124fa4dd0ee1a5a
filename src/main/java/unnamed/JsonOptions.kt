package unnamed

/** Moshi's `JsonReader.Options` under its placeholder name. */
typealias JsonOptions = com.squareup.moshi.JsonReader.Options
