/*
 * Publishes each touch-mode change into the owner's input-mode state holder.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
	public final ViewModelOwner owner;

	public TouchModeListener(ViewModelOwner owner) {
		this.owner = owner;
	}

	public final void onTouchModeChanged(boolean isInTouchMode) {
		LiveDataHolder holder = this.owner.inputModeHolder;
		// Touch mode maps to 1 and any other mode to 2, and a new TouchModeState is set on every
		// change.
		int mode = isInTouchMode ? 1 : 2;
		TouchModeState newMode = new TouchModeState(mode);
		holder.state.setValue(newMode);
	}
}
