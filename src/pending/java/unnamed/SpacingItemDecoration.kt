/*
 * Adds fixed spacing between RecyclerView items. Every item gets trailing spacing, and only
 * adapter position 0 also gets leading spacing, so the gaps between items match the gaps at both
 * ends.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only orientation 2 spaces vertically; 0, 1 and any other value space horizontally. For
        // example, with spacing 8 and three items, the first gets left 8 and right 8, and the
        // others get right 8.
        when (this.orientation) {
            0 -> {
                outRect.right = spacing
                // A view with any other position, including one with no adapter position yet, gets
                // only the trailing edge.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacing
                }
            }
            1 -> {
                outRect.right = spacing
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacing
                }
            }
            2 -> {
                outRect.bottom = spacing
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing
                }
            }
            else -> {
                outRect.right = spacing
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacing
                }
            }
        }
    }
}
