/*
 * Passes the owner's items, the scope, the options and the callback to a PageBitmapWorker and
 * returns what its report produces.
 */
package unnamed

import android.graphics.Bitmap

suspend fun loadBitmap(scope: CoroutineScope3, owner: BitmapOwner, options: LoadOptions, callback: BitmapCallback, bitmap: Bitmap?): Any? {
    // The last argument records only whether a bitmap was supplied.
    return PageBitmapWorker(scope, owner.items, 0, scope, options, callback, (bitmap != null)).report(scope)
}
