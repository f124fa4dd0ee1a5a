/*
 * Animates the owner's zoom level from its current value to 0, handing each step to
 * ZoomStateUpdater.
 */
package unnamed

class ProgressUpdateJob(val owner: ZoomableState) {
    suspend fun run() {
        ViewFinder.animate(owner.zoomLevel.floatValue, 0.0f, block = ZoomStateUpdater(owner, 4))
    }
}
