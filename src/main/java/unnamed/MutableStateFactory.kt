/*
 * Builds coroutine and Compose state holders and a border stroke from plain values; each call
 * passes straight to the library constructor.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow

/** Statics merged under one name: kotlinx `MutableStateFlow(value)`, Compose `mutableStateOf(value)` and `BorderStroke(width.dp, color)`. */
object MutableStateFactory {
    /**
     * Same as mutableStateFlow: every call gives a new flow, never a shared one.
     */
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)
    /**
     * width is read as dp, and color goes through colorOf first.
     */
    fun borderStroke(width: Float, color: Any?): BorderStroke = BorderStroke(width.dp, colorOf(color))
}
