/*
 * Class with two empty constructors, the second of which ignores its int argument.
 */
package unnamed;

public class PlaceholderView {
	public PlaceholderView() {
	}

	public PlaceholderView(int value) {
	}
}
