/*
 * A content frame for a panel that forwards key events to its owning host first. It closes the
 * host's panel 0 when a touch starts outside its bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class PopupContentLayout extends ContentFrameLayout{
    public final PanelHost owner;

    public PopupContentLayout( PanelHost owner ,
                               ThemedContext context){
        super( context , null);
        this.owner = owner;
    }

    @Override
    public final void setBackgroundResource(int resid){
        setBackgroundDrawable( ResourceHelper.getDrawable(getContext(), resid));
    }
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev){
        if( ev.getAction() == MotionEvent.ACTION_DOWN){
            int x = (int)ev.getX();
            int y = (int)ev.getY();
            // A 5-pixel margin around the view still counts as inside. With width 100, a down
            // event at x 104 passes, while x 106 closes the panel and consumes the event.
            if( x < -5 || y < -5
                    || x > getWidth() + 5 || y > getHeight() + 5){

                owner.closePanel(owner.getPanelState(0), true);
                return true;

            }
        }
        return super.onInterceptTouchEvent(ev);
    }
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event){
        // The host sees the key first; the frame's own handling runs only when the host returns
        // false.
        return owner.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

}
