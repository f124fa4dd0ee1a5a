/*
 * Single-method callback interface that writes its state into a supplied Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateSaver {
    void saveState(Bundle stateBundle);
}
