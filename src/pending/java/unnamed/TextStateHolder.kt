/*
 * Keeps three structurally compared mutable states (offset, size and style), then calls
 * createState once all three exist.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

/**
 * Holds the offset, size and style states.
 */
internal class TextStateHolder {
    /**
     * Offset and size start from the same raw packed value.
     */
    val offsetState = mutableStateOf(Offset(9205357640488583168L), StatePolicy.STRUCTURAL)

    val sizeState = mutableStateOf(DurationParam(9205357640488583168L), StatePolicy.STRUCTURAL)

    val styleState = mutableStateOf(TextStyle.DEFAULT, StatePolicy.STRUCTURAL)

    init {
        createState(null)
    }
}
