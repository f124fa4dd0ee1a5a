/*
 * Builds and shows a snackbar. make walks up from the given view to find a host group, inflates a
 * content layout chosen by two theme attributes, and sets the message and duration. show adjusts
 * the duration, then, under the manager's lock, either updates the record already holding this
 * snackbar's callback or puts it in the next slot.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.exponea.sdk.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class Snackbar extends vr {
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;

    public Snackbar(Context context, ViewGroup viewGroup, SnackbarContentLayout snackbarContentLayout, SnackbarContentLayout snackbarContentLayout2) {
        super(context, viewGroup, snackbarContentLayout, snackbarContentLayout2);
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }

    public static Snackbar make(View view, CharSequence charSequence, int duration) {
        ViewGroup viewGroup = null;
        while (true) {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }
            boolean isFrame = view instanceof FrameLayout;
            if (isFrame) {
                if (view.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                // A plain FrameLayout is kept as a fallback while the walk goes on, so a higher
                // frame replaces it unless a CoordinatorLayout or the content frame is found
                // first.
                viewGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                // A parent that is not a View ends the walk with the last remembered frame, if
                // any.
                view = parent instanceof View ? (View) parent : null;
            }
            if (view == null) {
                break;
            }
        }
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray attributes = context.obtainStyledAttributes(STYLE_ATTRS);
        int resourceId = attributes.getResourceId(0, -1);
        int resourceId2 = attributes.getResourceId(1, -1);
        attributes.recycle();
        // The newer layout is used only when the theme defines both styles; if either resource id
        // is -1, the design layout is used.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate((resourceId == -1 || resourceId2 == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, viewGroup, false);
        Snackbar snackbar = new Snackbar(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(charSequence);
        snackbar.k = duration;
        return snackbar;
    }

    public final void show() {
        Pg2 manager = Pg2.k();
        int duration = this.k;
        // A duration of -2 skips the accessibility adjustment, which otherwise runs only on API 29
        // and above.
        if (duration == -2) {
            duration = -2;
        } else if (Build.VERSION.SDK_INT >= 29) {
            duration = hN1.d(this.accessibilityManager, duration);
        }
        sr callback = this.t;
        synchronized (manager.b) {
            // If this callback's record is current, its duration is updated and its pending
            // handler messages are removed before it is passed to manager.u.
            if (manager.n(callback)) {
                i72 current = (i72) manager.d;
                current.b = duration;
                ((Handler) manager.c).removeCallbacksAndMessages(current);
                manager.u((i72) manager.d);
            } else {
                i72 next = (i72) manager.e;
                // Otherwise the next slot is reused if it already holds this callback, or replaced
                // with a new record.
                if (next != null && next.a.get() == callback) {
                    ((i72) manager.e).b = duration;
                } else {
                    manager.e = new i72(duration, callback);
                }
                i72 current = (i72) manager.d;
                // When no record is current, or manager.g(current, 4) returns false, the current
                // slot is cleared and manager.v() runs.
                if (current == null || !manager.g(current, 4)) {
                    manager.d = null;
                    manager.v();
                }
            }
        }
    }
}
