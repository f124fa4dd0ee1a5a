package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * OnScrollChangeListener to handle the bottom sheet scrolls
 * @property sheet [BaseWebViewFragment] on which the bottom sheet is initialized
 */
class BottomSheetScrollListener(val sheet: BaseWebViewFragment) :
    View.OnScrollChangeListener {
    /**
     * Runs on every scroll of the observed view, so the sheet's flag always tracks the latest
     * scroll position.
     */
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Throws ClassCastException if the behavior holder's current value is not a SafeResult.
        val value = (sheet.safeBottomSheetBehavior.value as SafeResult).value
        // A failed result means there is no behavior to update
        val behavior = (if (value is SafeFailure) null else value) as BottomSheetBehavior<*>?
        if (behavior != null) {
            // The flag is set only while the content is scrolled to the top
            behavior.K = scrollY == 0
        }
    }
}
