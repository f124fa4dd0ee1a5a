package unnamed

/** Library type `androidx.compose.ui.layout.MeasurePolicy`. */
typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
