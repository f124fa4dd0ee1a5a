/*
 * Static pass-throughs to the platform DisplayCutout API: one builds a cutout from safe insets and
 * bounding rectangles, and the rest read its bounding rectangles and each of its four safe insets.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public abstract class DisplayCutoutHelper {
	public static DisplayCutout createDisplayCutout(Rect safeInsets, List<Rect> boundingRects) {
		return new DisplayCutout(safeInsets, boundingRects);
	}

	/**
	 * Each getter dereferences its argument, so a null cutout throws NullPointerException.
	 */
	public static List<Rect> getBoundingRects(DisplayCutout displayCutout) {
		return displayCutout.getBoundingRects();
	}

	public static int getSafeInsetBottom(DisplayCutout displayCutout) {
		return displayCutout.getSafeInsetBottom();
	}

	public static int getSafeInsetLeft(DisplayCutout displayCutout) {
		return displayCutout.getSafeInsetLeft();
	}

	public static int getSafeInsetRight(DisplayCutout displayCutout) {
		return displayCutout.getSafeInsetRight();
	}

	public static int getSafeInsetTop(DisplayCutout displayCutout) {
		return displayCutout.getSafeInsetTop();
	}
}
