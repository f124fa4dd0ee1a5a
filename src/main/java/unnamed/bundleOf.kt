package unnamed

import android.os.Bundle

/** `androidx.core.os.bundleOf`. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
