package unnamed

import android.os.Bundle
import java.time.LocalDateTime

/** The order's "editable until" moment stored in the arguments by `OrderSupplementInfoBottomSheetFragment.create`. */
@Suppress("DEPRECATION")
fun Bundle.getEditableUntil(): LocalDateTime? = getSerializable("editable_until") as? LocalDateTime
