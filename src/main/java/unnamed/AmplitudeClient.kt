package unnamed

/** The Amplitude client (`com.amplitude.android.Amplitude`). */
typealias AmplitudeClient = com.amplitude.android.Amplitude
