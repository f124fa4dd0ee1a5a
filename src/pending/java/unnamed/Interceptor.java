/*
 * Single-method contract that turns a chain into a Response2 and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Interceptor {
    Response2 intercept(ItemFilter chain) throws IOException;

}
