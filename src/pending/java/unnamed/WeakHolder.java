/*
 * Plain WeakReference subclass; the referent may be collected once nothing else holds it strongly.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder extends WeakReference {
	public WeakHolder(Object referent) {
		super(referent);
	}
}
