package unnamed

/** Amplitude's client configuration (`com.amplitude.android.Configuration`). */
typealias AmplitudeConfiguration = com.amplitude.android.Configuration
