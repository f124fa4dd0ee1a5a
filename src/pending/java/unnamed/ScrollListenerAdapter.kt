/*
 * Routes RecyclerView scroll callbacks by id: with 0, inner is a ScrollbarHelper whose bar
 * visibility, thumb position and thumb size are recomputed on every scroll; with 1, inner is a
 * PagerHost whose scroll tracker gets the selected item once scrolling goes idle. Other ids do
 * nothing, and an inner of the wrong type fails at the cast.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class ScrollListenerAdapter(
  val inner: Any,
  val id: Int
) : ScrollListener() {
    override fun onScrolled(
    recyclerView: RecyclerView, dx: Int,
    dy: Int
  ) {
    when (id) {
      0 -> {
        val offsetX = recyclerView.computeHorizontalScrollOffset()
        val offsetY = recyclerView.computeVerticalScrollOffset()
        val scrollbar = inner as ScrollbarHelper
        // Offsets come from the recyclerView argument, ranges from scrollbar.recyclerView; a bar
        // is needed only when the range exceeds the visible extent and that extent is at least
        // minExtent.
        val verticalRange = scrollbar.recyclerView.computeVerticalScrollRange()
        val height = scrollbar.verticalExtent
        val minExtent = scrollbar.minExtent
        scrollbar.needsVerticalScrollbar = verticalRange - height > 0 && height >= minExtent
        val horizontalRange = scrollbar.recyclerView.computeHorizontalScrollRange()
        val width = scrollbar.horizontalExtent
        val needsHorizontal = horizontalRange - width > 0 && width >= minExtent
        scrollbar.needsHorizontalScrollbar = needsHorizontal
        val needsVertical = scrollbar.needsVerticalScrollbar
        if (!needsVertical && !needsHorizontal) {
          if (scrollbar.state != 0) {
            scrollbar.setState(0)
          }
        } else {
          if (needsVertical) {
            val extent = height.toFloat()
            // Example: height 1000, range 4000 and offset 600 give center (500+600)*1000/4000 =
            // 275 and thumb height 1000*1000/4000 = 250.
            scrollbar.verticalThumbCenter = ((extent / 2.0f + offsetY) * extent / verticalRange).toInt()
            scrollbar.verticalThumbHeight = min(height, height * height / verticalRange)
          }
          if (scrollbar.needsHorizontalScrollbar) {
            val extent = width.toFloat()
            scrollbar.horizontalThumbCenter = ((extent / 2.0f + offsetX) * extent / horizontalRange).toInt()
            scrollbar.horizontalThumbWidth = min(width, width * width / horizontalRange)
          }
          // While a bar is needed, states other than 0 and 1 are left as they are.
          val state = scrollbar.state
          if (state == 0 || state == 1) {
            scrollbar.setState(1)
          }
        }
      }
      1 -> {
      }
    }
  }

    override fun onScrollStateChanged(
    recyclerView: RecyclerView, newState: Int
  ) {
    when (id) {
      0 -> {
      }
      1 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        val host = inner as PagerHost
        host.scrollTracker.fillMaxWidth(host.selectedItem)
      }
    }
  }
}
