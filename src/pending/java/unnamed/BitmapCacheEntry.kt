/*
 * Pairs a weak bitmap reference with a zero-initialised reference count and a constructor-set
 * recyclable flag.
 */
package unnamed

import java.lang.ref.WeakReference

class BitmapCacheEntry(
    bitmap: WeakReference<*>,
    recyclable: Boolean) {
    val bitmapRef: WeakReference<*>
    var refCount = 0
    var recyclable = false

    init {
        bitmapRef = bitmap
        this.recyclable = recyclable
    }
}
