package unnamed

/** Moshi's name-selection options (`JsonOptions.of(...)`). */
typealias JsonOptions = com.squareup.moshi.JsonReader.Options
