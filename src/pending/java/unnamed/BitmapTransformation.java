/*
 * Applies a subclass-defined bitmap transformation to a pooled image resource. It checks the
 * target size, resolves the original-size marker to the bitmap's own dimensions and calls the
 * abstract transform with the shared BitmapStore. It wraps the result in a new resource only when
 * a different bitmap comes back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements ResourceTransformation {
    public abstract Bitmap transform(BitmapStore bitmapPool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final PooledResource transform(Context context, PooledResource resource, int outWidth, int outHeight) {
        if (SizeUtils.isValidDimensions(outWidth, outHeight)) {
            BitmapStore bitmapPool = com.bumptech.glide.a.a(context).a;
            Bitmap bitmap = (Bitmap) resource.get();
            // Integer.MIN_VALUE stands for the source size, so a 200x100 bitmap with both targets
            // at MIN_VALUE is transformed at 200x100.
            if (outWidth == Integer.MIN_VALUE) {
                outWidth = bitmap.getWidth();
            }
            if (outHeight == Integer.MIN_VALUE) {
                outHeight = bitmap.getHeight();
            }
            Bitmap transform = transform(bitmapPool, bitmap, outWidth, outHeight);
            // Getting the same bitmap back means nothing changed, so the incoming resource is
            // returned instead of being wrapped a second time.
            if (bitmap.equals(transform)) {
                return resource;
            }
            return BitmapResourceFactory.obtain(bitmapPool, transform);
        }
        throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
}
