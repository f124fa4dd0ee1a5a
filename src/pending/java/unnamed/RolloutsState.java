/*
 * Value holder wrapping a set of rollout assignments, with equality defined entirely by that set.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState {

    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet set) {
        this.rolloutAssignments = set;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            z = this.rolloutAssignments.equals(((RolloutsState) obj).rolloutAssignments);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // This XORs the set's hash with the constant 1000003, so it stays consistent with the
        // set-based equals.
        return 1000003 ^ this.rolloutAssignments.hashCode();
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
