/*
 * Touch listener with two behaviours, picked by kind. For a drop-down popup it schedules or
 * cancels the popup's resize task. Otherwise it forwards touches to a gesture detector, but only
 * while the view is checked.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public PopupTouchListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action;
        int x;
        switch (this.kind) {
            case 0:
                action = motionEvent.getAction();
                x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                DropDownPopup owner = (DropDownPopup) this.target;
                PopupWindow popupWindow;
                // Only an ACTION_DOWN inside a showing popup schedules the task, 250 ms later.
                // With a 300-pixel-wide popup, a touch at x 310 schedules nothing, while an
                // ACTION_UP cancels any pending task.
                if (action == 0 && (popupWindow = owner.popup) != null && popupWindow.isShowing() && x >= 0 && x < owner.popup.getWidth() && y >= 0 && y < owner.popup.getHeight()) {
                    owner.handler.postDelayed(owner.resizeRunnable, 250L);
                } else if (action == 1) {
                    owner.handler.removeCallbacks(owner.resizeRunnable);
                }
                // Returning false leaves the event for normal handling.
                return false;
            default:
                // The view must implement Checkable and the target must be a GestureDetector, or
                // the casts throw.
                return ((Checkable) view).isChecked() && ((GestureDetector) this.target).onTouchEvent(motionEvent);
        }
    }
}
