/*
 * Listener that answers every click by calling its owner's navigate(1), whatever index it was
 * built with.
 */
package unnamed

import android.view.View

class ClickHandler(private val owner: StoryViewer,private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> owner.navigate(1)
            else -> {
                StoryViewer.nextPageIndex
                owner.navigate(1)
            }
        }
    }
}
