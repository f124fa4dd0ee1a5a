/*
 * Holds a lifecycle together with a mutable list of observers that starts empty.
 */
package unnamed

import java.util.ArrayList

public class LifecycleTracker(val lifecycle: Lifecycle) {
    public val observers: ArrayList<Any?> = ArrayList()
}
