/*
 * Holds the suspended state of a bitmap load, with fields that keep values across suspension.
 * Resuming stores the incoming result and calls BitmapOwner.load again with this object as the
 * continuation.
 */
package unnamed;

import android.graphics.Bitmap;

public final class SuspendingBitmapLoader extends ContinuationBase {

    public BitmapOwner savedOwner;
    public BitmapSource source;
    public CoroutineScope3 scope;
    public BitmapCallback callback;
    public Bitmap bitmap;
    public Object result;

    /**
     * Each resume sets the high bit of label and leaves the low bits unchanged.
     */
    public int label;
    public final BitmapOwner owner;

    public SuspendingBitmapLoader(BitmapOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the continuation as resumed.
        this.label |= 0x80000000;

        return BitmapOwner.load(this.owner, null, 0, this);
    }
}
