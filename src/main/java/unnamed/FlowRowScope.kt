@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

/** Library type `androidx.compose.foundation.layout.FlowRowScope`. */
typealias FlowRowScope = androidx.compose.foundation.layout.FlowRowScope
