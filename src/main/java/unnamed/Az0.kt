package unnamed

/** Obfuscated name of library type `androidx.compose.ui.hapticfeedback.HapticFeedback`. */
typealias Az0 = androidx.compose.ui.hapticfeedback.HapticFeedback
