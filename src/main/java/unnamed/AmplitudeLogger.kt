package unnamed

/** Amplitude's console logger (`com.amplitude.common.jvm.ConsoleLogger`). */
typealias AmplitudeLogger = com.amplitude.common.jvm.ConsoleLogger
