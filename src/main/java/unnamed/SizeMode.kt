/*
 * Maps bottom-sheet height modes to Android layout-param constants.
 */
package unnamed

import android.view.ViewGroup

/** Height of a bottom-sheet window: its content's height or the whole screen. */
enum class SizeMode(val height: Int) {
    /**
     * height holds the platform constant, not a size in pixels.
     */
    WRAP_CONTENT(ViewGroup.LayoutParams.WRAP_CONTENT),
    MATCH_PARENT(ViewGroup.LayoutParams.MATCH_PARENT),
}
