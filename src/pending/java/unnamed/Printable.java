/*
 * Declares a method that appends output to a string builder and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Printable {
    void appendTo(StringBuilder builder) throws IOException;
}
