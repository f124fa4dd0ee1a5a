/*
 * A stable holder of three chip colours; the second and third default to the same grey.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** A chip's colours: [backgroundColor] first, then two more; `(color, mask)` is the compiled default-mask form. */
@Immutable
class ChipColorsHolder(
    val backgroundColor: Color,
    val secondColor: Color = Color(0xFF828282),
    val thirdColor: Color = Color(0xFF828282),
) {
    /**
     * The mask is ignored, so this form always takes both grey defaults, whatever bits the mask
     * carries.
     */
    constructor(backgroundColor: Color, @Suppress("UNUSED_PARAMETER") mask: Int) : this(backgroundColor)
}
