/*
 * Declares one operation: writing a string into an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleWriter {
    void writeString(Bundle bundle, String str);
}
