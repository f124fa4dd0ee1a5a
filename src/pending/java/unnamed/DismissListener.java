/*
 * Forwards a popup window's dismiss event to its owner's onPopupDismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
  public final PopupController owner;

  public DismissListener(PopupController owner) {
    this.owner = owner;
  }

  @Override
  public final void onDismiss() {
    owner.onPopupDismissed();
  }
}
