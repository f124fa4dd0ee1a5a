package unnamed

/** Library type `androidx.compose.ui.layout.MeasurePolicy`. */
typealias LayoutMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
