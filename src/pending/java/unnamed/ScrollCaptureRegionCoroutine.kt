/*
 * Converts the requested Android Rect to IntBounds, has the controller capture that region of the
 * session, and hands the captured bounds back to the consumer as an Android Rect.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope

class ScrollCaptureRegionCoroutine(
    @JvmField val controller: ScrollCaptureController,
    @JvmField val session: ScrollCaptureSession,
    @JvmField val rect: Rect,
    @JvmField val consumer: Consumer<Rect>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
        val captured = ScrollCaptureController.captureImage(controller, session, bounds)
        consumer.accept(RectConversions.toAndroidRect(captured as IntBounds))
    }
}
