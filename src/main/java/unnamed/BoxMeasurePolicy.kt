package unnamed

/** Library type `androidx.compose.ui.layout.MeasurePolicy` (of an inlined `Box`). */
typealias BoxMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
