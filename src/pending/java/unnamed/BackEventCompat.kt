/*
 * Copies a platform BackEvent's touch position, progress and swipe edge into read-only fields at
 * construction. Each value is read through the shared BackEventReader instance, and toString
 * prints all four.
 */
package unnamed

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int

    init {
        // Values are read once, so later reads of this object return the construction-time values.
        val backEventCompat = BackEventReader.instance
        val touchX = backEventCompat.touchX(backEvent)
        val touchY = backEventCompat.touchY(backEvent)
        val progress = backEventCompat.progress(backEvent)
        val swipeEdge = backEventCompat.swipeEdge(backEvent)
        this.touchX = touchX
        this.touchY = touchY
        this.progress = progress
        this.swipeEdge = swipeEdge
    }

    override fun toString(): String {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}'
    }
}
