/*
 * Decides, for one kind of work constraint, whether a WorkSpec asks for it and whether a tracked
 * value leaves it unmet. The kind is fixed at construction. The tracker constructor takes the kind
 * and derives constraintValue from it. The source constructor fixes kind 1 with value 5.
 */
package unnamed

import android.os.Build

// kind selects which constraint this controller checks.
class ConstraintController : ConstraintControllerBase {

    val kind: Int

    override val constraintValue: Int

    constructor(tracker: ConstraintTracker, kind: Int) : super(tracker) {
        this.kind = kind
        // Kinds 2 and 3 share 7, kind 4 gives 9, and any other kind, such as 0, gives 6.
        constraintValue = when (kind) {
            2 -> 7
            3 -> 7
            4 -> 9
            else -> 6
        }
    }

    constructor(tracker: ConstraintTrackerSource) : super(tracker) {
        kind = 1
        constraintValue = 5
    }

    override fun isConstrained(workSpec: WorkSpec): Boolean = when (kind) {
        0 -> workSpec.constraints.requiresCharging
        1 -> workSpec.constraints.requiresStorageNotLow
        2 -> workSpec.constraints.networkType == NetworkType.CONNECTED
        3 -> with(workSpec.constraints.networkType) {
            this == NetworkType.UNMETERED || Build.VERSION.SDK_INT >= 30 && this == NetworkType.TEMPORARILY_UNMETERED
        }

        else -> workSpec.constraints.requiresBatteryNotLow
    }

    override fun isUnmet(value: Any): Boolean = when (kind) {
        0 -> !(value as Boolean)
        1 -> !(value as Boolean)
        2 -> {
            // From API 26 on, a network must also be validated to count as met.
            if (Build.VERSION.SDK_INT >= 26) with(value as ConstraintState) { !isConnected || !isValidated }
            else !(value as ConstraintState).isConnected
        }

        3 -> with(value as ConstraintState) { !isConnected || isMetered }
        else -> !(value as Boolean)
    }
}
