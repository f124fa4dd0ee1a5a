/*
 * Declares one method that dispatches a key event and reports the outcome as a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyDispatcher {
    boolean superDispatchKeyEvent(KeyEvent event);
}
