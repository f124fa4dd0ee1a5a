package unnamed

/** The app's Moshi factory for Kotlin classes without a generated adapter: Moshi's KotlinJsonAdapterFactory. */
typealias ErrorAdapter = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
