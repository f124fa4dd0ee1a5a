/*
 * Navigation command with no state of its own that always targets AppScreen.DEFAULT. All instances
 * are equal to each other and share one hash code, and toString shows the fixed screen.
 */
package unnamed;

public final class NewRootMarker implements NavigationCommand {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewRootMarker)) {
            return false;
        }
        // The screen is fixed, so all instances compare equal.
        AppScreen screen = AppScreen.DEFAULT;
        if (!screen.equals(screen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return AppScreen.DEFAULT.hashCode();
    }

    @Override
    public String toString() {
        return "NewRoot(screen=" + AppScreen.DEFAULT + ")";
    }
}
