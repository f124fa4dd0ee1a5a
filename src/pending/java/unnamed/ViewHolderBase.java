/*
 * Declares an attachment check and a view lookup by resource id.
 */
package unnamed;

import android.view.View;

public abstract class ViewHolderBase {
    public abstract boolean isAttached();
    public abstract View findViewById(int resourceId);
}
