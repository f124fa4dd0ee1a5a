package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/*
 * Compiled-form code names `Arrangement.Top` and `Alignment.Top` (or `Start`, `Center`, `End`,
 * `Bottom`) by one placeholder member and passes it where either is expected; each object below
 * is both, delegating to the library's.
 */

/** `Alignment.Top` and `Arrangement.Top`. */
object TopAlignArrangement : Alignment.Vertical by Alignment.Top, Arrangement.Vertical by Arrangement.Top

/** `Alignment.Bottom` and `Arrangement.Bottom`. */
object BottomAlignArrangement : Alignment.Vertical by Alignment.Bottom, Arrangement.Vertical by Arrangement.Bottom

/** `Alignment.Start` and `Arrangement.Start`. */
object StartAlignArrangement : Alignment.Horizontal by Alignment.Start, Arrangement.Horizontal by Arrangement.Start

/** `Alignment.End` and `Arrangement.End`. */
object EndAlignArrangement : Alignment.Horizontal by Alignment.End, Arrangement.Horizontal by Arrangement.End

/** `Alignment.Center`, `Alignment.CenterHorizontally`, `Alignment.CenterVertically` and `Arrangement.Center`. */
object CenterAlignArrangement :
    Alignment by Alignment.Center,
    Alignment.Horizontal by Alignment.CenterHorizontally,
    Alignment.Vertical by Alignment.CenterVertically,
    Arrangement.HorizontalOrVertical by Arrangement.Center
