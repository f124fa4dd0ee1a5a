/*
 * Wraps another KeyListener and takes over only the delete keys. On backward or forward delete,
 * onKeyDown first lets DisclosureTextFormatter try the deletion. If the formatter reports it
 * handled, the meta state is adjusted as after a consumed key press; otherwise the key goes to the
 * delegate. Every other callback passes straight to the delegate, so input type and meta clearing
 * match the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class MetaKeyListenerWrapper implements KeyListener {
  public final KeyListener delegate;
  public final EmptyMarker2 metaState;

  public MetaKeyListenerWrapper(KeyListener delegate) {
    EmptyMarker2 marker = new EmptyMarker2(16);
    this.delegate = delegate;
    this.metaState = marker;
  }

  @Override
  public void clearMetaKeyState(View view,
                                Editable buffer,
                                int keyCode) {
    delegate.clearMetaKeyState(view, buffer, keyCode);
  }

  @Override
  public int getInputType() {
    return delegate.getInputType();
  }

  @Override
  public boolean onKeyDown(View view,
                           Editable buffer,
                           int keyCode,
                           KeyEvent event) {
    metaState.getClass();

    boolean handled;
    // Only KEYCODE_DEL and KEYCODE_FORWARD_DEL reach the formatter, and the boolean argument tells
    // it which direction to delete.
    if (keyCode == KeyEvent.KEYCODE_DEL) {
      // backward delete
      handled = DisclosureTextFormatter.handleDelete(buffer, event, /*forwardDelete=*/false);
    } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
      // forward delete
      handled = DisclosureTextFormatter.handleDelete(buffer, event, /*forwardDelete=*/true);
    } else {
      handled = false;
    }

    // When the formatter consumed the key, the delegate is not called for it, so the one-shot meta
    // state is adjusted here instead.
    if (handled) {
      MetaKeyKeyListener.adjustMetaAfterKeypress(buffer);
    } else {
      handled = delegate.onKeyDown(view, buffer, keyCode, event);
    }
    return handled;
  }

  @Override
  public boolean onKeyOther(View view,
                            Editable buffer,
                            KeyEvent event) {
    return delegate.onKeyOther(view, buffer, event);
  }

  @Override
  public boolean onKeyUp(View view,
                         Editable buffer,
                         int keyCode,
                         KeyEvent event) {
    return delegate.onKeyUp(view, buffer, keyCode, event);
  }
}
